/*
 * Observer that keeps the mini player and the playback notification in step with
 * PlaybackController's state. PLAY starts the progress-updating coroutine, shows the pause icon,
 * sets the seek bar range to the track duration and sends a pause action. STOP zeroes the time
 * labels and progress and shows the play icon, without sending anything. Any other non-null state
 * shows the play icon and sends a play action, and null only updates the icon.
 */
package app.audiobook.ui;

import android.media.MediaPlayer;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.audiobook.player.PlaybackController;
import app.databinding.MiniPlayerBinding;
import app.playback.util.TimeFormatter;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;
import org.talvalio.officer6.R;

public final class PlaybackStateObserver implements Observer {
    public final AudiobookFragment fragment;

    public PlaybackStateObserver(AudiobookFragment audiobookFragment) {
        this.fragment = audiobookFragment;
    }

    @Override
    public final void onChanged(Object o) {
        AudiobookFragment audiobookFragment = this.fragment;
        PlaybackController.PlaybackState playbackState = (PlaybackController.PlaybackState) o;
        Intrinsics.checkNotNullParameter(audiobookFragment, "this$0");
        PlaybackController.PlaybackState play = PlaybackController.PlaybackState.PLAY;
        // Seek bar max used when no player exists, which makes the range empty.
        int noDuration = 0;
        int notificationIcon;
        String notificationAction;
        if (playbackState == play) {
            // Runs on the default dispatcher in a new CoroutineScope that is not tied to the
            // fragment's lifecycle; the coroutine only starts a Timer.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangeToPauseButtonCoroutine(audiobookFragment, null));
            MiniPlayerBinding playerBinding = audiobookFragment.miniPlayerBinding;
            if (playerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                throw null;
            }
            ImageButton btnPlayPause = playerBinding.btnPlayPause;
            FragmentActivity activity = audiobookFragment.requireActivity();
            btnPlayPause.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_pause_black_button));
            MiniPlayerBinding playerBinding2 = audiobookFragment.miniPlayerBinding;
            if (playerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                throw null;
            }
            SeekBar seekBar = playerBinding2.seekBar;
            MediaPlayer mediaPlayer = PlaybackController.mediaPlayer;
            // The max is the duration in milliseconds, and getMax is read back below, so this call
            // must come first.
            seekBar.setMax(mediaPlayer != null ? mediaPlayer.getDuration() : noDuration);
            MiniPlayerBinding playerBinding3 = audiobookFragment.miniPlayerBinding;
            if (playerBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                throw null;
            }
            // The total time text is formatted from that max, which is 0 when there is no player.
            playerBinding3.tvTotalTime.setText(TimeFormatter.INSTANCE.formatTime(playerBinding3.seekBar.getMax()));
            // While playing, the notification shows the pause control and carries the action
            // string AUDIO_PAUSE.
            notificationIcon = R.drawable.ic_pause_button;
            notificationAction = "AUDIO_PAUSE";
        } else {
            PlaybackController.PlaybackState stop = PlaybackController.PlaybackState.STOP;
            if (playbackState == stop) {
                MiniPlayerBinding playerBinding = audiobookFragment.miniPlayerBinding;
                if (playerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                    throw null;
                }
                // Resets both time labels and the bar progress to zero; the bar keeps its old max.
                playerBinding.tvCurrentTime.setText("0:00");
                MiniPlayerBinding playerBinding2 = audiobookFragment.miniPlayerBinding;
                if (playerBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                    throw null;
                }
                playerBinding2.tvTotalTime.setText("0:00");
                MiniPlayerBinding playerBinding3 = audiobookFragment.miniPlayerBinding;
                if (playerBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                    throw null;
                }
                playerBinding3.seekBar.setProgress(0);
            }
            MiniPlayerBinding playerBinding = audiobookFragment.miniPlayerBinding;
            if (playerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                throw null;
            }
            ImageButton btnPlayPause = playerBinding.btnPlayPause;
            FragmentActivity activity = audiobookFragment.requireActivity();
            btnPlayPause.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_play_black_button));
            // STOP and null return here, so sendPlaybackAction is skipped and only the icon
            // changes.
            if (playbackState == null || playbackState == stop) {
                return;
            }
            // Any other state offers the play control through the action AUDIO_PLAY.
            notificationIcon = R.drawable.ic_play_button;
            notificationAction = "AUDIO_PLAY";
        }
        // Single call to the fragment, reached from PLAY and from any state other than STOP and
        // null.
        audiobookFragment.sendPlaybackAction(notificationIcon, notificationAction);
    }
}
