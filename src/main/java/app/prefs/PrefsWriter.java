/*
 * Stores the audio purchase flag under the same file and key that PrefsReader reads.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Writer class for accessing preferences saved in SharedPrefs.
 */
public final class PrefsWriter {
    @NotNull public final String prefsName;
    public SharedPreferences prefs;
    public final Context context;

    public PrefsWriter(@NotNull Context mContext) {
        super();
        this.context = mContext;
        this.prefsName = "PREFS_SAVE_HAZMAT6";

        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public final void setAudioPurchased(boolean purchased) {
        Intrinsics.checkNotNull(prefs);
        SharedPreferences.Editor spEdit = prefs.edit();
        spEdit.putBoolean("AUDIO_PURCHASE", purchased);
        // apply updates the process-wide in-memory preferences at once, so a PrefsReader sees the
        // new value immediately, while the disk write happens in the background and can be lost if
        // the process dies first.
        spEdit.apply();
    }
}
