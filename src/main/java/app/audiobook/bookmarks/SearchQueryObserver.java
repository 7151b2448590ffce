package app.audiobook.bookmarks;

import androidx.recyclerview.widget.RecyclerView;

import app.audiobook.AudiobooksEntity;

import d.o.r;

import h.j.b.i_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Refreshes the adapter row of the bookmarked chapter whose number matches the key in the pair.
 */
public final class SearchQueryObserver implements r {
    public final BookmarkedAudiobooksFragment fragment;

    public SearchQueryObserver(BookmarkedAudiobooksFragment bookmarkedAudiobooksFragment) {
        this.fragment = bookmarkedAudiobooksFragment;
    }

    @Override // d.o.r
    public final void a(Object obj) {
        BookmarkedAudiobooksFragment bookmarkedAudiobooksFragment = this.fragment;
        h.c_2 pair = (h.c_2) obj;
        int i = BookmarkedAudiobooksFragment.DEFAULT_POSITION;
        i_2.e(bookmarkedAudiobooksFragment, "this$0");
        // A null pair is ignored.
        if (pair != null && !h.o.c_2.f((CharSequence) pair.e)) {
            List<AudiobooksEntity> chapters = bookmarkedAudiobooksFragment.getViewModel().chapters.d();
            i_2.c(chapters);
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : chapters) {
                if (((AudiobooksEntity) obj2).isBookmarked == 1) {
                    arrayList.add(obj2);
                }
            }
            // Sorted by numericId with ChapterNumberComparator; row positions below come from this
            // order.
            List sorted = h.g.b_2.c((List) arrayList, new ChapterNumberComparator());
            if (!sorted.isEmpty()) {
                int i2 = 0;
                for (Object obj3 : sorted) {
                    int i3 = i2 + 1;
                    if (i2 >= 0) {
                        AudiobooksEntity audiobooksEntity = (AudiobooksEntity) obj3;
                        // the key holds the chapter number behind a "ch" prefix
                        if (audiobooksEntity.numericId == Integer.parseInt(h.o.c_2.j((String) pair.e, "ch"))) {
                            RecyclerView.e_2 recyclerAdapter = bookmarkedAudiobooksFragment.adapter;
                            if (recyclerAdapter != null) {
                                recyclerAdapter.f(i2);
                            } else {
                                i_2.j("allAudiobooksAdapter");
                                throw null;
                            }
                        }
                        i2 = i3;
                    } else {
                        h.g.b_2.d();
                        throw null;
                    }
                }
            }
        }
    }
}
