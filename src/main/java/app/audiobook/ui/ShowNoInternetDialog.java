/*
 * Function0 that shows an info dialog asking the user to connect to the internet before listening
 * to audiobooks.
 */
package app.audiobook.ui;

import androidx.fragment.app.FragmentActivity;

import app.playback.util.AlertHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;

public final class ShowNoInternetDialog extends Lambda implements Function0 {
    public final AudiobookFragment fragment;

    public ShowNoInternetDialog(AudiobookFragment audiobookFragment) {
        super(0);
        this.fragment = audiobookFragment;
    }

    @Override
    public Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        AlertHelper.infoDialog(activity, "No internet connection", "Please connect to internet to listen to audiobooks.");
        // Returns Unit so the object fits a Kotlin () -> Unit parameter.
        return Unit.INSTANCE;
    }
}
