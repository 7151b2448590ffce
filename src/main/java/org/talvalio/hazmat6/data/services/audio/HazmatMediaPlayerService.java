/*
 * On creation, it registers a low-importance notification channel on API 26 and above. It also
 * starts observing PlaybackController.playbackState with PlaybackStateObserver, tied to the
 * service's lifecycle. Each start command builds the notification from an icon and action taken
 * from the intent and moves the service to the foreground. Binding returns a LocalBinder that
 * declares no methods.
 */
package org.talvalio.hazmat6.data.services.audio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.lifecycle.LifecycleService;

import app.audiobook.player.NotificationFactory;
import app.audiobook.player.PlaybackController;
import app.audiobook.player.PlaybackStateObserver;

import org.talvalio.officer6.R;

/**
 * Keeps playback in the foreground with its notification, and leaves the foreground when playback
 * stops.
 */
public class HazmatMediaPlayerService extends LifecycleService {
    public final class LocalBinder extends Binder {
    }

    private final LocalBinder binder = new LocalBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        // Notification channels exist only from Android 8.0 (O); older versions need none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channel = getString(R.string.audio_play_notification_channel);
            // Creating a channel whose id already exists does not add a second one, so this can
            // run on every create.
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(channel, "Audiobook playback", NotificationManager.IMPORTANCE_LOW));
        }
        // The service is the LifecycleOwner, so observation ends when the service is destroyed.
        PlaybackController.playbackState.observe(this, new PlaybackStateObserver(this));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // LifecycleService.onBind has to run so the service's lifecycle records the start.
        super.onBind(intent);
        return binder;
    }

    /** Posts the notification with the icon and action the intent names; by default, Pause. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        int drawable = R.drawable.ic_pause_button;
        String action = "AUDIO_PAUSE";
        // The drawable extra is read only when the action extra is present; without it, the pause
        // icon is kept.
        if (intent != null && intent.hasExtra("ACTION_KEY_HAZMAT6")) {
            drawable = intent.getIntExtra("DRAWABLE_KEY_HAZMAT6", drawable);
            action = intent.getStringExtra("ACTION_KEY_HAZMAT6");
        }
        Notification notification = NotificationFactory.buildNotification(this, drawable, action);
        if (notification != null) {
            // Notification id 2; if buildNotification returns null, the service is not made
            // foreground.
            startForeground(2, notification);
        }
        // START_NOT_STICKY: a service killed by the system is not restarted until a new start
        // command arrives.
        return START_NOT_STICKY;
    }
}
