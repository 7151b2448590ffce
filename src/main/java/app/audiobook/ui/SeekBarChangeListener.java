/*
 * Seek bar listener that passes the user's drags on the mini player's bar to the shared player.
 */
package app.audiobook.ui;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import app.audiobook.player.PlaybackController;
import app.databinding.MiniPlayerBinding;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final AudiobookFragment fragment;

    public SeekBarChangeListener(AudiobookFragment audiobookFragment) {
        this.fragment = audiobookFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic setProgress calls, including the one below and those from the skip
        // listeners, arrive with fromUser false. They never seek, so they cannot loop back here.
        if (fromUser) {
            MediaPlayer mediaPlayer = PlaybackController.mediaPlayer;
            // A user drag when there is no player throws a NullPointerException here.
            Intrinsics.checkNotNull(mediaPlayer);
            mediaPlayer.seekTo(progress);
            MiniPlayerBinding playerBinding = this.fragment.miniPlayerBinding;
            if (playerBinding != null) {
                playerBinding.seekBar.setProgress(progress);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                throw null;
            }
        }
    }

    /**
     * Touch start and stop need no handling, because seeking follows each progress change.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
