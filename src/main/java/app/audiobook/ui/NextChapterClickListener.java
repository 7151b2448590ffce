/*
 * Click handler that asks the view model to play the next chapter, but only when readPrefs reports
 * the audio as purchased; otherwise the click does nothing.
 */
package app.audiobook.ui;

import android.view.View;

import app.prefs.PrefsReader;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;
import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel;

public final class NextChapterClickListener implements View.OnClickListener {
    public final AudiobookFragment fragment;

    @Override
    public final void onClick(View v) {
        AudiobookFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        PrefsReader prefsReader = fragment.readPrefs;
        // readPrefs must be set before the first click, or an uninitialised-property exception is
        // thrown.
        if (prefsReader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("readPrefs");
            throw null;
        } else if (prefsReader.isAudioPurchased()) {
            AudiobookViewModel model = fragment.getViewModel();

            // A new ShowNoInternetDialog for this fragment is created on each click and passed to
            // playNextOrPrevious with the direction "next".
            ShowNoInternetDialog listener = new ShowNoInternetDialog(fragment);
            model.playNextOrPrevious("next", listener);
        }
    }

    public NextChapterClickListener(AudiobookFragment audiobookFragment) {
        this.fragment = audiobookFragment;
    }
}
