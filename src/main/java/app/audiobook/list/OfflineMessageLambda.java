package app.audiobook.list;

import androidx.fragment.app.FragmentActivity;

import app.playback.util.AlertHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the fragment's activity and the offline title and text to AlertHelper.infoDialog. requireActivity throws
 * IllegalStateException if the fragment is detached when this runs.
 */
public final class OfflineMessageLambda extends Lambda implements Function0 {
    public final AudiobooksFragment fragment;

    public OfflineMessageLambda(AudiobooksFragment audiobooksFragment) {
        super(0);
        fragment = audiobooksFragment;
    }

    @Override
    public Object invoke() {
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        AlertHelper.infoDialog(activity, "No internet connection", "Please connect to internet to listen to audiobooks.");
        return Unit.INSTANCE;
    }
}
