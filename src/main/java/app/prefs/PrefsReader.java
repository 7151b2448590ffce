/*
 * Reads the audio purchase flag from the app-private preferences file that PrefsWriter also
 * writes, returning false when the key was never stored.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Reader class for accessing preferences saved in SharedPrefs.
 */
public final class PrefsReader {
    @NotNull public String prefsName;
    public SharedPreferences prefs;
    public final Context context;

    public PrefsReader(@NotNull Context mContext) {
        super();
        this.context = mContext;
        this.prefsName = "PREFS_SAVE_HAZMAT6";

        // The file is opened once here, so changing prefsName later has no effect.
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public final boolean isAudioPurchased() {
        Intrinsics.checkNotNull(prefs);
        return prefs.getBoolean("AUDIO_PURCHASE", false);
    }


}
