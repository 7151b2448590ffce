/*
 * Handles the mini player's play/pause button by refreshing its time display and then asking the
 * view model to toggle playback. When the shared MediaPlayer is playing, the seek bar maximum is
 * first reset to the player's duration. When the player exists but is not playing, the current
 * maximum is reused. In both cases tvTotalTime shows that maximum through TimeFormatter, and
 * togglePlayback receives the activity. With no MediaPlayer the click does nothing.
 */
package app.audiobook.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.audiobook.player.PlaybackController;
import app.databinding.MiniPlayerBinding;
import app.playback.util.TimeFormatter;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;
import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel;

public final class PlayToggleClickListener implements View.OnClickListener {
    public final AudiobookFragment fragment;

    @Override
    public final void onClick(View view) {
        AudiobookFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        MediaPlayer player = PlaybackController.mediaPlayer;

        // Comparing the boxed isPlaying result with TRUE makes a null player count as not playing,
        // without a separate null check.
        if (Intrinsics.areEqual(player == null ? null : Boolean.valueOf(player.isPlaying()), Boolean.TRUE)) {
            MiniPlayerBinding miniPlayer = fragment.miniPlayerBinding;
            if (miniPlayer != null) {
                SeekBar seekBar = miniPlayer.seekBar;

                MediaPlayer player2 = PlaybackController.mediaPlayer;
                // The static field is read again here; if it is null by then, the maximum becomes
                // 0.
                int duration = player2 != null ? player2.getDuration() : 0;
                seekBar.setMax(duration);
                MiniPlayerBinding miniPlayer2 = fragment.miniPlayerBinding;
                if (miniPlayer2 != null) {
                    TextView tvTotalTime = miniPlayer2.tvTotalTime;

                    // The label is formatted from the maximum just set, which is the player's
                    // duration.
                    tvTotalTime.setText(TimeFormatter.INSTANCE.formatTime(miniPlayer2.seekBar.getMax()));
                    AudiobookViewModel model = fragment.getViewModel();
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    model.togglePlayback(activity);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
            throw null;
        }
        MediaPlayer player3 = PlaybackController.mediaPlayer;
        // FALSE matches only an existing player that is not playing. A null player matches neither
        // test, so the click is ignored.
        if (Intrinsics.areEqual(player3 == null ? null : Boolean.valueOf(player3.isPlaying()), Boolean.FALSE)) {
            MiniPlayerBinding miniPlayer2 = fragment.miniPlayerBinding;
            if (miniPlayer2 != null) {
                TextView tvTotalTime = miniPlayer2.tvTotalTime;

                // The seek bar maximum is not updated here, so the label shows the last duration
                // stored in it.
                tvTotalTime.setText(TimeFormatter.INSTANCE.formatTime(miniPlayer2.seekBar.getMax()));
                AudiobookViewModel model2 = fragment.getViewModel();
                FragmentActivity activity2 = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");
                model2.togglePlayback(activity2);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
            throw null;
        }
    }

    public PlayToggleClickListener(AudiobookFragment audiobookFragment) {
        this.fragment = audiobookFragment;
    }
}
