/*
 * Reacts to changes in the fragment's audiobook list. A non-empty list shows the fragment's
 * binding root and is handed to onlineAdapter through setItems. A null or empty list hides the
 * root and leaves the adapter holding its previous items.
 */
package app.audiobook.list;

import android.view.View;

import androidx.lifecycle.Observer;

import app.audiobook.AudiobooksEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AudiobooksObserver implements Observer {
    public final AudiobooksFragment fragment;

    public AudiobooksObserver(AudiobooksFragment audiobooksFragment) {
        fragment = audiobooksFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List<AudiobooksEntity> list = (List<AudiobooksEntity>) obj;
        AudiobooksFragment audiobooksFragment = fragment;
        Intrinsics.checkNotNullParameter(audiobooksFragment, "this$0");
        // Example: an empty list skips this block and only sets the root to GONE, while a list of
        // two items shows the root and replaces the adapter's rows.
        if (!(list == null || list.isEmpty())) {
            // binding and onlineAdapter must both be set before the first change
            // arrives, or an uninitialized-property exception is thrown.
            if (audiobooksFragment.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            audiobooksFragment.binding.root.setVisibility(View.VISIBLE);
            AllAudiobooksAdapter audiobookAdapter = audiobooksFragment.onlineAdapter;
            if (audiobookAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onlineAdapter");
                throw null;
            }
            Intrinsics.checkNotNullExpressionValue(list, "list");
            audiobookAdapter.setItems(list);
            return;
        }
        if (audiobooksFragment.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        audiobooksFragment.binding.root.setVisibility(View.GONE);
    }
}
