package app.audiobook.ui;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;

/**
 * Passes false to setHideable on the main sheet behavior, then returns the unit value. It throws
 * if the behavior is not set yet.
 */
public final class SetSheetHideableAction extends Lambda implements Function0 {
    public final AudiobookFragment fragment;

    public SetSheetHideableAction(AudiobookFragment audiobookFragment) {
        super(0);
        this.fragment = audiobookFragment;
    }

    @Override
    public Object invoke() {
        BottomSheetBehavior<CoordinatorLayout> bottomSheetBehavior = this.fragment.mBottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setHideable(false);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetBehavior");
        throw null;
    }
}
