/*
 * Click listener that jumps playback back 30 seconds and moves the seek bar to match.
 */
package app.audiobook.ui;

import android.media.MediaPlayer;
import android.view.View;

import app.audiobook.player.PlaybackController;
import app.databinding.MiniPlayerBinding;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;

public final class RewindClickListener implements View.OnClickListener {
    public final AudiobookFragment fragment;

    public RewindClickListener(AudiobookFragment audiobookFragment) {
        this.fragment = audiobookFragment;
    }

    @Override
    public final void onClick(View view) {
        AudiobookFragment audiobookFragment = this.fragment;
        Intrinsics.checkNotNullParameter(audiobookFragment, "this$0");
        MediaPlayer mediaPlayer = PlaybackController.mediaPlayer;
        if (mediaPlayer != null) {
            // Positions are in milliseconds; at position 45000 the target is 15000.
            int targetPosition = mediaPlayer.getCurrentPosition() - 30000;
            // Targets of 0 or less are ignored, not clamped. At 20000 the target is -10000 and
            // nothing happens; at exactly 30000 the target is 0, which also does nothing.
            if (targetPosition > 0) {
                MediaPlayer mediaPlayer2 = PlaybackController.mediaPlayer;
                Intrinsics.checkNotNull(mediaPlayer2);
                mediaPlayer2.seekTo(targetPosition);
                MiniPlayerBinding playerBinding = audiobookFragment.miniPlayerBinding;
                if (playerBinding != null) {
                    // Keeps the seek bar in line with the new player position.
                    playerBinding.seekBar.setProgress(targetPosition);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                    throw null;
                }
            }
        }
    }
}
