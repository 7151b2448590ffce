/*
 * Click handler for skipping back: when saved prefs say the audio is purchased, it asks the view
 * model to play the previous chapter, passing a ShowNoInternetDialog built for this fragment.
 */
package app.audiobook.ui;

import android.view.View;

import app.prefs.PrefsReader;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;

public final class PreviousChapterClickListener implements View.OnClickListener {
    public final AudiobookFragment fragment;

    public PreviousChapterClickListener(AudiobookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AudiobookFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        PrefsReader prefsReader = fragment.readPrefs;
        if (prefsReader != null) {
            // skipping back is only available once the audio is purchased
            if (prefsReader.isAudioPurchased()) {
                // A new dialog action holding the fragment is built on each accepted click.
                fragment.getViewModel().playNextOrPrevious("prev", new ShowNoInternetDialog(fragment));
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("readPrefs");
            throw null;
        }
    }
}
