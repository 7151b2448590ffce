package app.audiobook.ui;

import app.bookmarks.BookmarkAdapter;
import app.databinding.BookmarksBottomSheetLayoutBinding;

import java.util.List;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;

/**
 * Switches the bookmarks sheet between the list and the empty view.
 */
public final class BookmarksObserver implements d.o.r {
    public final AudiobookFragment fragment;

    @Override
    public final void a(Object obj) {
        AudiobookFragment fragment = this.fragment;
        List bookmarks = (List) obj;
        int pageFlag = AudiobookFragment.DEFAULT_PAGE_FLAG;
        h.j.b.i_2.e(fragment, "this$0");
        h.j.b.i_2.d(bookmarks, "it");
        // 8 is View.GONE and 0 is View.VISIBLE. Exactly one of bookmarksRecycler and emptyView is
        // shown.
        if (!bookmarks.isEmpty()) {
            BookmarksBottomSheetLayoutBinding binding = fragment.bookmarksBottomSheetLayoutBinding;
            if (binding == null) {
                h.j.b.i_2.j("bookmarksBottomSheetLayoutBinding");
                throw null;
            }
            binding.emptyView.setVisibility(8);
            BookmarksBottomSheetLayoutBinding binding2 = fragment.bookmarksBottomSheetLayoutBinding;
            if (binding2 == null) {
                h.j.b.i_2.j("bookmarksBottomSheetLayoutBinding");
                throw null;
            }
            binding2.bookmarksRecycler.setVisibility(0);
            BookmarkAdapter adapter = fragment.inAudioBookmarksAdapter;
            if (adapter == null) {
                h.j.b.i_2.j("inAudioBookmarksAdapter");
                throw null;
            }
            h.j.b.i_2.e(bookmarks, "list");
            // The adapter keeps a reference to the observed list itself, not a copy.
            adapter.bookmarks = bookmarks;
            adapter.a_4.b();
        } else {
            // An empty list only swaps the views. The adapter keeps its previous bookmarks.
            BookmarksBottomSheetLayoutBinding binding = fragment.bookmarksBottomSheetLayoutBinding;
            if (binding == null) {
                h.j.b.i_2.j("bookmarksBottomSheetLayoutBinding");
                throw null;
            }
            binding.bookmarksRecycler.setVisibility(8);
            BookmarksBottomSheetLayoutBinding binding2 = fragment.bookmarksBottomSheetLayoutBinding;
            if (binding2 == null) {
                h.j.b.i_2.j("bookmarksBottomSheetLayoutBinding");
                throw null;
            }
            binding2.emptyView.setVisibility(0);
        }
    }

    public BookmarksObserver(AudiobookFragment audiobookFragment) {
        this.fragment = audiobookFragment;
    }
}
