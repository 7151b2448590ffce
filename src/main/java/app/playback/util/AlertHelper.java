/*
 * Shows the dialog at once from a static call. The dialog is not returned, so the caller keeps no
 * handle to it.
 */
package app.playback.util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The app's simple alert: a title, a message and an OK button that dismisses it. */
public final class AlertHelper {
    public static void infoDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", DismissClickListener.INSTANCE)
                .show();
    }
}
