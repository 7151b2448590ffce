/*
 * Click handler that hides the fragment's bookmark bottom sheet by setting its behavior to the
 * hidden state.
 */
package app.audiobook.ui;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;

public final class BottomSheetHideListener implements View.OnClickListener {
    public final AudiobookFragment fragment;

    public BottomSheetHideListener(AudiobookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AudiobookFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The behavior is read at click time, not when this listener is made, so it may be
        // assigned after the listener is attached; if it is still null on click, the
        // uninitialized-property exception is thrown.
        BottomSheetBehavior<CoordinatorLayout> bottomSheetBehavior = fragment.mBottomSheetBehaviorBookmark;
        if (bottomSheetBehavior != null) {
            // hide the bookmark sheet
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetBehaviorBookmark");
            throw null;
        }
    }
}
