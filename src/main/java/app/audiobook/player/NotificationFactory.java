/*
 * Builds the playback notification for the chapter held in PlaybackController's shared LiveData.
 * Tapping it deep-links to the audiobook destination through MainActivity. It has two broadcast
 * buttons aimed at HazmatAudioBroadcastReceiver, play/pause and stop, shown compactly by a media
 * style. The caller supplies the play/pause icon and broadcast action, so one method serves both
 * the playing and the paused look.
 */
package app.audiobook.player;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.media.app.NotificationCompat.MediaStyle;
import androidx.navigation.NavDeepLinkBuilder;

import app.audiobook.MediaEntity;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.hazmat6.MainActivity;
import org.talvalio.hazmat6.data.services.audio.HazmatAudioBroadcastReceiver;
import org.talvalio.officer6.R;

public final class NotificationFactory {

    /**
     * Returns null when no chapter is current, so callers must check before posting.
     */
    public static final Notification buildNotification(Context context, int playIcon, String action) {
        int resourceId = R.id.navigation_audiobook;

        // Deep link that opens the audiobook screen of the navigation graph
        NavDeepLinkBuilder deepLinkBuilder = new NavDeepLinkBuilder(context);
        deepLinkBuilder.setGraph(R.xml.mobile_navigation);
        deepLinkBuilder.setDestination(resourceId);
        ComponentName componentName = new ComponentName(context, MainActivity.class);
        deepLinkBuilder.setComponentName(componentName);
        PendingIntent contentIntent = deepLinkBuilder.createPendingIntent();

        if (PlaybackController.currentChapter.getValue() == null) return null;

        // The channel id comes from a string resource; on Android 8 and later, a channel with that
        // id must already exist for the notification to show.
        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(context, context.getResources().getString(R.string.audio_play_notification_channel));

        MediaEntity titleChapter = PlaybackController.currentChapter.getValue();
        notifyBuilder.setContentTitle(titleChapter == null ? null : titleChapter.chapterName);
        String chapterPrefix = "Chapter ";
        MediaEntity chapter = PlaybackController.currentChapter.getValue();
        // Intrinsics.stringPlus concatenates, so numericId 3 gives the text Chapter 3.
        notifyBuilder.setContentText(Intrinsics.stringPlus(chapterPrefix, chapter != null ? Integer.valueOf(chapter.numericId) : null));
        notifyBuilder.setContentIntent(contentIntent);
        notifyBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification_big);

        notifyBuilder.setLargeIcon(largeIcon);

        notifyBuilder.setSmallIcon(R.drawable.ic_audiobook);

        notifyBuilder.setColor(ContextCompat.getColor(context, R.color.black));

        int broadcastCode = 0;
        Intent broadcastIntent = (new Intent(context, HazmatAudioBroadcastReceiver.class)).setAction(action);
        // Both broadcasts use request code 0 with FLAG_UPDATE_CURRENT and stay separate
        // PendingIntents only because their intent actions differ. Passing AUDIO_STOP as the
        // action makes both buttons send the same broadcast.
        PendingIntent broadcastPendingIntent = PendingIntent.getBroadcast(context, broadcastCode, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Action playPauseAction = new NotificationCompat.Action(playIcon, "Pause/Play", broadcastPendingIntent);
        notifyBuilder.addAction(playPauseAction);

        broadcastCode = 0;
        broadcastIntent = (new Intent(context, HazmatAudioBroadcastReceiver.class)).setAction("AUDIO_STOP");
        broadcastPendingIntent = PendingIntent.getBroadcast(context, broadcastCode, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Action stopAction = new NotificationCompat.Action(R.drawable.ic_stop_audio, "STOP", broadcastPendingIntent);
        notifyBuilder.addAction(stopAction);

        // Media style showing both actions in the compact view
        MediaStyle mediaStyle = new MediaStyle();
        // Indices 0 and 1 follow the order the actions were added, play/pause then stop, so
        // reordering the addAction calls swaps them.
        mediaStyle.setShowActionsInCompactView(0, 1);

        notifyBuilder.setStyle(mediaStyle);

        return notifyBuilder.build();
    }

}
