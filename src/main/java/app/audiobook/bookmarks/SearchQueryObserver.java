package app.audiobook.bookmarks;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.audiobook.AudiobooksEntity;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Refreshes the adapter row of the bookmarked chapter whose number matches the key in the pair.
 */
public final class SearchQueryObserver implements Observer {
    public final BookmarkedAudiobooksFragment fragment;

    public SearchQueryObserver(BookmarkedAudiobooksFragment bookmarkedAudiobooksFragment) {
        this.fragment = bookmarkedAudiobooksFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        BookmarkedAudiobooksFragment bookmarkedAudiobooksFragment = this.fragment;
        Pair pair = (Pair) obj;
        int i = BookmarkedAudiobooksFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(bookmarkedAudiobooksFragment, "this$0");
        // A null pair is ignored.
        if (pair != null && !StringsKt.isBlank((CharSequence) pair.getFirst())) {
            List<AudiobooksEntity> chapters = bookmarkedAudiobooksFragment.getViewModel().chapters.getValue();
            Intrinsics.checkNotNull(chapters);
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : chapters) {
                if (((AudiobooksEntity) obj2).isBookmarked == 1) {
                    arrayList.add(obj2);
                }
            }
            // Sorted by numericId with ChapterNumberComparator; row positions below come from this
            // order.
            List sorted = CollectionsKt.sortedWith((List) arrayList, new ChapterNumberComparator());
            if (!sorted.isEmpty()) {
                int i2 = 0;
                for (Object obj3 : sorted) {
                    int i3 = i2 + 1;
                    if (i2 >= 0) {
                        AudiobooksEntity audiobooksEntity = (AudiobooksEntity) obj3;
                        // the key holds the chapter number behind a "ch" prefix
                        if (audiobooksEntity.numericId == Integer.parseInt(StringsKt.removePrefix((String) pair.getFirst(), "ch"))) {
                            RecyclerView.Adapter recyclerAdapter = bookmarkedAudiobooksFragment.adapter;
                            if (recyclerAdapter != null) {
                                recyclerAdapter.notifyItemChanged(i2);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("allAudiobooksAdapter");
                                throw null;
                            }
                        }
                        i2 = i3;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
            }
        }
    }
}
