package app.audiobook.ui;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import h.j.a.a;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;

/**
 * Passes false to K on the main sheet behavior, then returns the unit value. It throws if the
 * behavior is not set yet.
 */
public final class SetSheetHideableAction extends h.j.b.j implements a {
    public final AudiobookFragment fragment;

    public SetSheetHideableAction(AudiobookFragment audiobookFragment) {
        super(0);
        this.fragment = audiobookFragment;
    }

    @Override // h.j.a.a
    public Object a() {
        BottomSheetBehavior<CoordinatorLayout> bottomSheetBehavior = this.fragment.mBottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.K(false);
            return h.f_2.a;
        }
        h.j.b.i_2.j("mBottomSheetBehavior");
        throw null;
    }
}
