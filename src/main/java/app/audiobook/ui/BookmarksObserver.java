/*
 * Observes the bookmark list and makes the bottom sheet show either its recycler or its empty
 * view. A non-empty list hides emptyView and shows bookmarksRecycler. It then gives the list to
 * the fragment's bookmark adapter and calls notifyDataSetChanged. An empty list reverses the
 * visibility and leaves the adapter untouched. The fragment's sheet binding, and for non-empty
 * lists its adapter, must be set before a value arrives, or an uninitialised-property exception is
 * thrown.
 */
package app.audiobook.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import app.bookmarks.BookmarkAdapter;
import app.databinding.BookmarksBottomSheetLayoutBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;

public final class BookmarksObserver implements Observer {
    public final AudiobookFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        AudiobookFragment fragment = this.fragment;
        List bookmarks = (List) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null list throws NullPointerException here, before any view is changed.
        Intrinsics.checkNotNullExpressionValue(bookmarks, "it");
        // Exactly one of bookmarksRecycler and emptyView is shown.
        if (!bookmarks.isEmpty()) {
            BookmarksBottomSheetLayoutBinding binding = fragment.bookmarksBottomSheetLayoutBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bookmarksBottomSheetLayoutBinding");
                throw null;
            }
            binding.emptyView.setVisibility(View.GONE);
            BookmarksBottomSheetLayoutBinding binding2 = fragment.bookmarksBottomSheetLayoutBinding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bookmarksBottomSheetLayoutBinding");
                throw null;
            }
            binding2.bookmarksRecycler.setVisibility(View.VISIBLE);
            BookmarkAdapter adapter = fragment.inAudioBookmarksAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("inAudioBookmarksAdapter");
                throw null;
            }
            Intrinsics.checkNotNullParameter(bookmarks, "list");
            // The adapter now holds the observed list object itself, so the next emission replaces
            // it. notifyDataSetChanged redraws every row.
            adapter.bookmarks = bookmarks;
            adapter.notifyDataSetChanged();
        } else {
            BookmarksBottomSheetLayoutBinding binding = fragment.bookmarksBottomSheetLayoutBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bookmarksBottomSheetLayoutBinding");
                throw null;
            }
            // On an empty list the adapter keeps whatever list it had before; only visibility
            // changes.
            binding.bookmarksRecycler.setVisibility(View.GONE);
            BookmarksBottomSheetLayoutBinding binding2 = fragment.bookmarksBottomSheetLayoutBinding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bookmarksBottomSheetLayoutBinding");
                throw null;
            }
            binding2.emptyView.setVisibility(View.VISIBLE);
        }
    }

    public BookmarksObserver(AudiobookFragment audiobookFragment) {
        this.fragment = audiobookFragment;
    }
}
