/*
 * Reacts to the premium flag from the shared billing view model: when it arrives as true, the
 * bookmarked list's adapter switches to showing all controls and redraws every row.
 */
package app.audiobook.bookmarks;

import androidx.lifecycle.Observer;

import app.audiobook.list.AllAudiobooksAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterRefreshObserver implements Observer {
    public final BookmarkedAudiobooksFragment fragment;

    public AdapterRefreshObserver(BookmarkedAudiobooksFragment bookmarkedAudiobooksFragment) {
        this.fragment = bookmarkedAudiobooksFragment;
    }

    @Override
    public final void onChanged(Object value) {
        BookmarkedAudiobooksFragment bookmarkedAudiobooksFragment = this.fragment;
        Boolean premium = (Boolean) value;
        Intrinsics.checkNotNullParameter(bookmarkedAudiobooksFragment, "this$0");
        // Only an exact TRUE counts, so null and FALSE are ignored alike; nothing here ever turns
        // the controls back off.
        if (Intrinsics.areEqual(premium, Boolean.TRUE)) {
            AllAudiobooksAdapter audiobookAdapter = bookmarkedAudiobooksFragment.adapter;
            if (audiobookAdapter != null) {
                audiobookAdapter.showAllControls = true;
                audiobookAdapter.notifyDataSetChanged();
            } else {
                // If the adapter field is still null when a premium value arrives, the
                // uninitialized-property exception is thrown instead of skipping the update.
                Intrinsics.throwUninitializedPropertyAccessException("allAudiobooksAdapter");
                throw null;
            }
        }
    }
}
