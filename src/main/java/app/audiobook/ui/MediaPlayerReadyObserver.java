/*
 * Observer of a Boolean readiness value; when the value is true, it registers the audiobook
 * fragment as the shared player's prepared and completion listener.
 */
package app.audiobook.ui;

import android.media.MediaPlayer;

import androidx.lifecycle.Observer;

import app.audiobook.player.PlaybackController;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;

public final class MediaPlayerReadyObserver implements Observer {
    public final AudiobookFragment fragment;

    public MediaPlayerReadyObserver(AudiobookFragment audiobookFragment) {
        this.fragment = audiobookFragment;
    }

    @Override
    public final void onChanged(Object o) {
        AudiobookFragment audiobookFragment = this.fragment;
        Boolean ready = (Boolean) o;
        Intrinsics.checkNotNullParameter(audiobookFragment, "this$0");
        // A null value throws a NullPointerException here; a false value is ignored.
        Intrinsics.checkNotNullExpressionValue(ready, "it");
        if (ready) {
            // Each listener is set only if PlaybackController holds a player at that moment; the
            // fragment then handles its onPrepared and onCompletion callbacks.
            MediaPlayer mediaPlayer = PlaybackController.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setOnPreparedListener(audiobookFragment);
            }
            MediaPlayer mediaPlayer2 = PlaybackController.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.setOnCompletionListener(audiobookFragment);
            }
        }
    }
}
