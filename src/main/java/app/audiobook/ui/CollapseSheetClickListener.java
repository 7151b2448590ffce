/*
 * Click listener that collapses the audiobook fragment's main bottom sheet.
 */
package app.audiobook.ui;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;

/**
 * Click moves the main bottom sheet to the collapsed state. It throws if
 * mBottomSheetBehavior was never set.
 */
public final class CollapseSheetClickListener implements View.OnClickListener {
    public final AudiobookFragment fragment;

    public CollapseSheetClickListener(AudiobookFragment audiobookFragment) {
        this.fragment = audiobookFragment;
    }

    @Override
    public final void onClick(View view) {
        AudiobookFragment audiobookFragment = this.fragment;
        Intrinsics.checkNotNullParameter(audiobookFragment, "this$0");
        // The behavior is looked up on every click, so this listener can be created before the
        // fragment assigns mBottomSheetBehavior.
        BottomSheetBehavior<CoordinatorLayout> bottomSheetBehavior = audiobookFragment.mBottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            // If BottomSheetStateCallback is registered on this behavior, collapsing here triggers
            // its collapsed branch.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetBehavior");
            throw null;
        }
    }
}
