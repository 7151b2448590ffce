package app.audiobook.ui;

import androidx.fragment.app.FragmentActivity;

import app.playback.util.AlertHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;

public final class ShowNoInternetDialogAlt extends Lambda implements Function0 {
    public final AudiobookFragment fragment;

    public ShowNoInternetDialogAlt(AudiobookFragment audiobookFragment) {
        super(0);
        this.fragment = audiobookFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        AlertHelper.infoDialog(activity, "No internet connection", "Please connect to internet to listen to audiobooks.");
        return Unit.INSTANCE;
    }
}
