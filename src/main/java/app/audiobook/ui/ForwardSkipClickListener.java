/*
 * Click listener that jumps playback 30 seconds ahead and moves the mini player's seek bar to
 * match.
 */
package app.audiobook.ui;

import android.media.MediaPlayer;
import android.view.View;

import app.audiobook.player.PlaybackController;
import app.databinding.MiniPlayerBinding;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;

public final class ForwardSkipClickListener implements View.OnClickListener {
    public final AudiobookFragment fragment;

    public ForwardSkipClickListener(AudiobookFragment audiobookFragment) {
        this.fragment = audiobookFragment;
    }

    @Override
    public final void onClick(View view) {
        AudiobookFragment audiobookFragment = this.fragment;
        Intrinsics.checkNotNullParameter(audiobookFragment, "this$0");
        MediaPlayer mediaPlayer = PlaybackController.mediaPlayer;
        if (mediaPlayer != null) {
            // Positions are in milliseconds, so 30000 is 30 seconds; at position 100000 the target
            // is 130000.
            int targetPosition = mediaPlayer.getCurrentPosition() + 30000;
            MediaPlayer mediaPlayer2 = PlaybackController.mediaPlayer;
            Intrinsics.checkNotNull(mediaPlayer2);
            // A target at or past the end is ignored, not clamped: with duration 120000 and
            // position 100000, nothing happens. Nothing happens either when there is no player.
            if (targetPosition < mediaPlayer2.getDuration()) {
                MediaPlayer mediaPlayer3 = PlaybackController.mediaPlayer;
                Intrinsics.checkNotNull(mediaPlayer3);
                mediaPlayer3.seekTo(targetPosition);
                MiniPlayerBinding playerBinding = audiobookFragment.miniPlayerBinding;
                if (playerBinding != null) {
                    // Seek bar progress uses the same millisecond scale that PlaybackStateObserver
                    // sets as its max.
                    playerBinding.seekBar.setProgress(targetPosition);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                    throw null;
                }
            }
        }
    }
}
