package app.audiobook.ui;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.databinding.PlayerBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;

/**
 * Switches the mini player between its two constraint layouts once the bottom sheet settles.
 */
public final class BottomSheetStateCallback extends BottomSheetBehavior.d_2 {
    public final AudiobookFragment fragment;

    public BottomSheetStateCallback(AudiobookFragment audiobookFragment) {
        this.fragment = audiobookFragment;
    }

    /**
     * Slide progress is ignored; only settled states change the layout.
     */
    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.d_2
    public void a(View bottomSheet, float slideOffset) {
        h.j.b.i_2.e(bottomSheet, "bottomSheet");
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.d_2
    public void b(View bottomSheet, int newState) {
        h.j.b.i_2.e(bottomSheet, "bottomSheet");
        // In the expanded state (3), the constraints held in miniPlayerCollapseHelper are applied
        // to the mini player root.
        if (newState == 3) {
            PlayerBinding playerBinding = this.fragment.miniPlayerBinding;
            if (playerBinding == null) {
                h.j.b.i_2.j("miniPlayerBinding");
                throw null;
            }
            d.w.m.a(playerBinding.root, null);
            AudiobookFragment audiobookFragment = this.fragment;
            d.f.c.d_2 constraintSet = audiobookFragment.miniPlayerCollapseHelper;
            PlayerBinding playerBinding2 = audiobookFragment.miniPlayerBinding;
            if (playerBinding2 == null) {
                h.j.b.i_2.j("miniPlayerBinding");
                throw null;
            }
            constraintSet.a(playerBinding2.root);
            BottomSheetBehavior<CoordinatorLayout> bottomSheetBehavior = this.fragment.mBottomSheetBehavior;
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.E = true;
            } else {
                h.j.b.i_2.j("mBottomSheetBehavior");
                throw null;
            }
        } else if (newState == 4) {
            PlayerBinding playerBinding3 = this.fragment.miniPlayerBinding;
            if (playerBinding3 == null) {
                h.j.b.i_2.j("miniPlayerBinding");
                throw null;
            }
            d.w.m.a(playerBinding3.root, null);
            AudiobookFragment audiobookFragment2 = this.fragment;
            d.f.c.d_2 constraintSet2 = audiobookFragment2.miniPlayerExpandHelper;
            PlayerBinding playerBinding4 = audiobookFragment2.miniPlayerBinding;
            if (playerBinding4 == null) {
                h.j.b.i_2.j("miniPlayerBinding");
                throw null;
            }
            constraintSet2.a(playerBinding4.root);
            BottomSheetBehavior<CoordinatorLayout> bottomSheetBehavior2 = this.fragment.mBottomSheetBehavior;
            if (bottomSheetBehavior2 != null) {
                bottomSheetBehavior2.E = true;
            } else {
                h.j.b.i_2.j("mBottomSheetBehavior");
                throw null;
            }
        }
    }
}
