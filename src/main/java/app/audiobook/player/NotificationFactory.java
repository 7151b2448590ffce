package app.audiobook.player;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import app.audiobook.MediaEntity;

import d.h.c.g_2;
import d.h.c.h_2;
import d.r.o;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.hazmat6.MainActivity;
import org.talvalio.hazmat6.data.services.audio.HazmatAudioBroadcastReceiver;
import org.talvalio.officer6.R;

public final class NotificationFactory {

    /**
     * Returns null when no chapter is current. The deep-link PendingIntent is built before that
     * check, so it is created even then.
     */
    public static final Notification buildNotification(Context context, int playIcon, String action) {
        int resourceId = R.id.navigation_audiobook;

        // Deep link that opens the audiobook screen of the navigation graph
        d.r.i_2 deepLinkBuilder = new d.r.i_2(context);
        deepLinkBuilder.c = new o(context, new d.r.i_2.a()).c(R.navigation.mobile_navigation);
        if (deepLinkBuilder.d_4 != 0) {
            deepLinkBuilder.a();
        }
        deepLinkBuilder.d_4 = resourceId;
        if (deepLinkBuilder.c != null) {
            deepLinkBuilder.a();
        }
        ComponentName componentName = new ComponentName(context, MainActivity.class);
        deepLinkBuilder.b.setComponent(componentName);
        // The destination id becomes the request code, so different destinations get distinct
        // PendingIntents.
        int requestCode = deepLinkBuilder.d_4 + 0;
        // No deep-link ids means the graph or destination was never set; either case throws
        // IllegalStateException.
        if (deepLinkBuilder.b.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
            if (deepLinkBuilder.c == null) {
                throw new IllegalStateException("You must call setGraph() before constructing the deep link");
            }
            throw new IllegalStateException("You must call setDestination() before constructing the deep link");
        }
        d.h.c.o taskStackBuilder = new d.h.c.o(context);
        taskStackBuilder.a(new Intent(deepLinkBuilder.b));
        // Every intent in the stack carries the deep-link intent as an extra.
        for (int index = 0; index < taskStackBuilder.e.size(); index++) {
            taskStackBuilder.e.get(index).putExtra("android-support-nav:controller:deepLinkIntent", deepLinkBuilder.b);
        }
        if (taskStackBuilder.e.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        }
        ArrayList stackIntents = taskStackBuilder.e;
        Intent[] intents = (Intent[]) stackIntents.toArray(new Intent[stackIntents.size()]);
        // The first intent is copied before flags are added, so the builder's own intent is left
        // unchanged.
        intents[0] = new Intent(intents[0]).addFlags(268484608);
        Context sourceContext = taskStackBuilder.f;
        PendingIntent pIntent = PendingIntent.getActivities(sourceContext, requestCode, intents, 134217728, null);

        if (PlaybackController.currentChapter.d() == null) return null;

        // The channel id comes from a string resource and must equal the id the channel was
        // registered with.
        h_2 notifyBuilder = new h_2(context, context.getResources().getString(R.string.audio_play_notification_channel));

        MediaEntity titleChapter = PlaybackController.currentChapter.d();
        notifyBuilder.e = h_2.b(titleChapter == null ? null : titleChapter.chapterName);
        String chapterPrefix = "Chapter ";
        MediaEntity chapter = PlaybackController.currentChapter.d();
        // For numericId 3 the text is "Chapter 3"; if the chapter is cleared after the null check,
        // Kotlin's stringPlus gives "Chapter null".
        notifyBuilder.f = h_2.b(Intrinsics.stringPlus(chapterPrefix, chapter != null ? Integer.valueOf(chapter.numericId) : null));
        notifyBuilder.g = pIntent;
        notifyBuilder.n = 1;

        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification_big);

        // Scale the large icon down to the maximum notification size on older devices
        if (largeIcon != null && Build.VERSION.SDK_INT < 27) {
            Resources resources = notifyBuilder.a.getResources();
            int maxLargeWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            int maxLargeHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            if (largeIcon.getWidth() > maxLargeWidth || largeIcon.getHeight() > maxLargeHeight) {
                // Math.max(1, …) prevents division by zero. Example: a 256×128 icon with a 128×128
                // limit gives min(0.5, 1.0) = 0.5, so 128×64; ceil keeps each side at least 1
                // pixel.
                double scaleDownFactor = Math.min((double) maxLargeWidth / Math.max(1, largeIcon.getWidth()),
                        (double) maxLargeHeight / Math.max(1, largeIcon.getHeight()));
                largeIcon = Bitmap.createScaledBitmap(largeIcon, (int) Math.ceil(largeIcon.getWidth() * scaleDownFactor),
                        (int) Math.ceil(largeIcon.getHeight() * scaleDownFactor), true);
            }
        }
        notifyBuilder.h = largeIcon;

        notifyBuilder.q.icon = R.drawable.ic_audiobook;

        notifyBuilder.m = d.h.d.a.c_2.a(context, R.color.black);

        int broadcastCode = 0;
        Intent broadcastIntent = (new Intent(context, HazmatAudioBroadcastReceiver.class)).setAction(action);
        // Both broadcasts use request code 0; their different actions keep them from resolving to
        // the same PendingIntent.
        PendingIntent broadcastPendingIntent = PendingIntent.getBroadcast(context, broadcastCode, broadcastIntent, 134217728);
        g_2 playPauseAction = new g_2(playIcon, "Pause/Play", broadcastPendingIntent);
        notifyBuilder.b.add(playPauseAction);

        broadcastCode = 0;
        broadcastIntent = (new Intent(context, HazmatAudioBroadcastReceiver.class)).setAction("AUDIO_STOP");
        broadcastPendingIntent = PendingIntent.getBroadcast(context, broadcastCode, broadcastIntent, 134217728);
        g_2 stopAction = new g_2(R.drawable.ic_stop_audio, "STOP", broadcastPendingIntent);
        notifyBuilder.b.add(stopAction);

        // Media style showing both actions in the compact view
        d.q.a.b_2 mediaStyle = new d.q.a.b_2();
        // Indexes follow the order actions were added: 0 is Pause/Play and 1 is STOP, so
        // reordering the adds changes the compact view.
        mediaStyle.b = new int[]{0, 1};

        // The style is attached only when it is not already set on this builder.
        if (notifyBuilder.k != mediaStyle) {
            notifyBuilder.k = mediaStyle;
            mediaStyle.d(notifyBuilder);
        }

        return notifyBuilder.a();
    }

}
