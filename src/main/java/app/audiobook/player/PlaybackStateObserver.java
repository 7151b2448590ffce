package app.audiobook.player;

import android.app.Service;

import androidx.lifecycle.Observer;

import org.talvalio.hazmat6.data.services.audio.HazmatMediaPlayerService;

/**
 * Observer of the audio playback state that takes the media player service out of the
 * foreground once playback is stopped.
 */
public final class PlaybackStateObserver implements Observer {
    public final HazmatMediaPlayerService service;

    /**
     * Only STOP acts; PLAY and PAUSE leave the service in the foreground. stopForeground(true)
     * also removes its notification.
     */
    @Override
    public final void onChanged(Object value) {
        Service owner = this.service;
        // Any value that is not a PlaybackState throws ClassCastException; a null value matches no
        // state and is ignored.
        PlaybackController.PlaybackState state = (PlaybackController.PlaybackState)value;

        if (state == PlaybackController.PlaybackState.STOP) {
            owner.stopForeground(true);
        }

    }

    public PlaybackStateObserver(HazmatMediaPlayerService service) {
        this.service = service;
    }
}
