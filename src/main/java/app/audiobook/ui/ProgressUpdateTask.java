/*
 * Timer task that, while playback is in the PLAY state, copies the player's current position into
 * the mini player's seek bar, then launches a main-dispatcher coroutine to update the time label.
 */
package app.audiobook.ui;

import android.media.MediaPlayer;

import app.audiobook.player.PlaybackController;
import app.databinding.MiniPlayerBinding;

import java.util.TimerTask;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;

public final class ProgressUpdateTask extends TimerTask {
    public final AudiobookFragment fragment;

    public ProgressUpdateTask(AudiobookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Runs on the timer's thread; with no player or a state other than PLAY, the tick does
        // nothing.
        if (PlaybackController.mediaPlayer != null && PlaybackController.playbackState.getValue() == PlaybackController.PlaybackState.PLAY) {
            // Read into a local so the null check and the position read see the same instance.
            MediaPlayer mediaPlayer = PlaybackController.mediaPlayer;
            if (mediaPlayer != null) {
                // The position is read once and the same value goes to both the seek bar and the
                // label, so they stay in step.
                int currentPosition = mediaPlayer.getCurrentPosition();
                MiniPlayerBinding playerBinding = this.fragment.miniPlayerBinding;
                if (playerBinding != null) {
                    playerBinding.seekBar.setProgress(currentPosition);
                    // the time label is updated from a coroutine
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SeekTextUpdateCoroutine(this.fragment, currentPosition, null));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                throw null;
            }
        }
    }
}
