/*
 * Rebuilds the bookmarked list whenever the view model's chapter list changes. It keeps only
 * entries whose isBookmarked equals 1, in the order received, hands them to the adapter, and
 * switches between the list and the empty-state text. The binding and adapter are read from the
 * fragment at call time, so this observer must not fire before onCreateView and onViewCreated have
 * set them. That is why it is registered at the end of onViewCreated.
 */
package app.audiobook.bookmarks;

import android.view.View;

import androidx.lifecycle.Observer;

import app.audiobook.AudiobooksEntity;
import app.audiobook.list.AllAudiobooksAdapter;
import app.databinding.ListBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AudiobookListObserver implements Observer {
    public final BookmarkedAudiobooksFragment fragment;

    public AudiobookListObserver(BookmarkedAudiobooksFragment bookmarkedAudiobooksFragment) {
        this.fragment = bookmarkedAudiobooksFragment;
    }

    @Override
    public final void onChanged(Object value) {
        BookmarkedAudiobooksFragment bookmarkedAudiobooksFragment = this.fragment;
        List<? extends AudiobooksEntity> chapters = (List) value;
        Intrinsics.checkNotNullParameter(bookmarkedAudiobooksFragment, "this$0");
        // A null or empty list returns without touching the views, so the previous contents and
        // visibility stay on screen; only a non-empty list with zero bookmarks shows the empty
        // text.
        if (!(chapters == null || chapters.isEmpty())) {
            Intrinsics.checkNotNullExpressionValue(chapters, "it");
            ArrayList bookmarkedList = new ArrayList();
            for (AudiobooksEntity chapter : chapters) {
                // Only the value 1 counts as bookmarked, and 0 or any other number does not.
                // Example: flags [1, 0, 1] keep the first and third entries.
                if (chapter.isBookmarked == 1) {
                    bookmarkedList.add(chapter);
                }
            }
            if (!bookmarkedList.isEmpty()) {
                ListBinding listBinding = bookmarkedAudiobooksFragment.binding;
                if (listBinding != null) {
                    listBinding.list.setVisibility(View.VISIBLE);
                    ListBinding listBinding2 = bookmarkedAudiobooksFragment.binding;
                    if (listBinding2 != null) {
                        listBinding2.emptyText.setVisibility(View.GONE);
                        AllAudiobooksAdapter audiobookAdapter = bookmarkedAudiobooksFragment.adapter;
                        if (audiobookAdapter != null) {
                            // The adapter gets the filtered copy, not the view model's list, and
                            // the return skips the empty-state branch.
                            audiobookAdapter.setItems(bookmarkedList);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("allAudiobooksAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                ListBinding listBinding3 = bookmarkedAudiobooksFragment.binding;
                if (listBinding3 != null) {
                    listBinding3.list.setVisibility(View.GONE);
                    ListBinding listBinding4 = bookmarkedAudiobooksFragment.binding;
                    if (listBinding4 != null) {
                        listBinding4.emptyText.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
