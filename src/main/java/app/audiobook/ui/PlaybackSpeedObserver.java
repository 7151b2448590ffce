/*
 * Observer that shows the playback speed as a label in the mini player.
 */
package app.audiobook.ui;

import androidx.lifecycle.Observer;

import app.databinding.MiniPlayerBinding;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;

public final class PlaybackSpeedObserver implements Observer {
    public final AudiobookFragment fragment;

    public PlaybackSpeedObserver(AudiobookFragment audiobookFragment) {
        this.fragment = audiobookFragment;
    }

    @Override
    public final void onChanged(Object o) {
        AudiobookFragment audiobookFragment = this.fragment;
        Float speed = (Float) o;
        Intrinsics.checkNotNullParameter(audiobookFragment, "this$0");
        // Appends x to the float's string form: 1.5f gives "1.5x" and 1.0f gives "1.0x". A null
        // value yields "nullx".
        String speedLabel = speed + "x";
        MiniPlayerBinding playerBinding = audiobookFragment.miniPlayerBinding;
        // Throws UninitializedPropertyAccessException if the mini player binding is not set.
        if (playerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
            throw null;
        }
        playerBinding.tvSpeed.setText(speedLabel);
    }
}
