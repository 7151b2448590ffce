/*
 * Reacts to pause, play and stop broadcasts for the audio player. It acts only while
 * PlaybackController has a current chapter, and it ignores null intents, null actions and unknown
 * actions. Pause and play change the playback, then send HazmatMediaPlayerService the opposite
 * action and its icon, so the service receives the next control to offer. Stop ends playback,
 * clears the loading flag and the current chapter, cancels notification 2 and stops the service.
 * After a stop, broadcasts are ignored until a chapter is set again.
 */
package org.talvalio.hazmat6.data.services.audio;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import app.audiobook.player.PlaybackController;

import org.talvalio.officer6.R;

public final class HazmatAudioBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                if (PlaybackController.currentChapter.getValue() != null) {
                    // The switch branches on action.hashCode(); the equals check inside each case
                    // confirms the exact action, so a different string that lands on the same case
                    // does nothing.
                    switch (action.hashCode()) {
                        case -444197875:
                            if (action.equals("AUDIO_PAUSE")) {
                                PlaybackController.pausePlayback();
                                if (context != null) {
                                    sendPlayerAction(context, "AUDIO_PLAY", R.drawable.ic_play_button);
                                }
                            }
                            break;
                        case 2063890973:
                            if (action.equals("AUDIO_PLAY")) {
                                PlaybackController.startPlayback();
                                if (context != null) {
                                    sendPlayerAction(context, "AUDIO_PAUSE", R.drawable.ic_pause_button);
                                }
                            }
                            break;
                        case 2063988459:
                            if (action.equals("AUDIO_STOP")) {
                                PlaybackController.stopPlayback();
                                // Clearing the chapter makes the guard above reject later
                                // broadcasts until a new chapter is set; the loading flag is reset
                                // along with it.
                                PlaybackController.isLoading.setValue(false);
                                PlaybackController.currentChapter.setValue(null);
                                if (context != null) {
                                    NotificationManager notificationManager = ContextCompat.getSystemService(context, NotificationManager.class);
                                    if (notificationManager != null) {
                                        notificationManager.cancel(2);
                                    }
                                    Intent service = new Intent(context, HazmatMediaPlayerService.class);
                                    context.stopService(service);
                                }
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * Packs the drawable id and the action into extras and passes them to HazmatMediaPlayerService
     * through startService, which starts the service first if it is not already running.
     */
    public final void sendPlayerAction(Context context, String action, int icon) {
        Bundle bundle = new Bundle();
        bundle.putInt("DRAWABLE_KEY_HAZMAT6", icon);
        bundle.putString("ACTION_KEY_HAZMAT6", action);
        Intent intent = new Intent(context, HazmatMediaPlayerService.class);
        intent.putExtras(bundle);
        context.startService(intent);
    }
}
