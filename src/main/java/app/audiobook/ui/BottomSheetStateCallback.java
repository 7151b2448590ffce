/*
 * Reacts to a bottom sheet's state changes by swapping the mini player's layout between two
 * ConstraintSets. Settling expanded applies miniPlayerCollapseHelper, and settling collapsed
 * applies miniPlayerExpandHelper. Each change is animated by a delayed transition on the mini
 * player root. Both branches set mBottomSheetBehavior draggable; sliding and any other state
 * change nothing.
 */
package app.audiobook.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.transition.TransitionManager;

import app.databinding.MiniPlayerBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;

public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final AudiobookFragment fragment;

    public BottomSheetStateCallback(AudiobookFragment audiobookFragment) {
        this.fragment = audiobookFragment;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        // Slide offsets are ignored; only settled states change the layout.
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // Only STATE_EXPANDED and STATE_COLLAPSED are handled. Dragging, settling, hidden and
        // half-expanded states fall through both checks unchanged.
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
        // In the expanded state, the constraints held in miniPlayerCollapseHelper are applied
        // to the mini player root.
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            MiniPlayerBinding playerBinding = this.fragment.miniPlayerBinding;
            if (playerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                throw null;
            }
            // The transition must begin before applyTo so the constraint change is animated
            // instead of applied at once.
            TransitionManager.beginDelayedTransition(playerBinding.root, null);
            AudiobookFragment audiobookFragment = this.fragment;
            ConstraintSet constraintSet = audiobookFragment.miniPlayerCollapseHelper;
            MiniPlayerBinding playerBinding2 = audiobookFragment.miniPlayerBinding;
            if (playerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                throw null;
            }
            constraintSet.applyTo(playerBinding2.root);
            // Keeps mBottomSheetBehavior draggable after the expanded layout is applied; a missing
            // behavior throws UninitializedPropertyAccessException.
            BottomSheetBehavior<CoordinatorLayout> bottomSheetBehavior = this.fragment.mBottomSheetBehavior;
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setDraggable(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetBehavior");
                throw null;
            }
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            // Collapsed follows the same steps with the opposite set, miniPlayerExpandHelper.
            MiniPlayerBinding playerBinding3 = this.fragment.miniPlayerBinding;
            if (playerBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                throw null;
            }
            TransitionManager.beginDelayedTransition(playerBinding3.root, null);
            AudiobookFragment audiobookFragment2 = this.fragment;
            ConstraintSet constraintSet2 = audiobookFragment2.miniPlayerExpandHelper;
            MiniPlayerBinding playerBinding4 = audiobookFragment2.miniPlayerBinding;
            if (playerBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                throw null;
            }
            constraintSet2.applyTo(playerBinding4.root);
            BottomSheetBehavior<CoordinatorLayout> bottomSheetBehavior2 = this.fragment.mBottomSheetBehavior;
            if (bottomSheetBehavior2 != null) {
                bottomSheetBehavior2.setDraggable(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetBehavior");
                throw null;
            }
        }
    }
}
