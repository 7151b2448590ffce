/*
 * Handles a click by sending PrivoVanFragment's navigation to the audiobook destination. It finds
 * the NavController hosting the fragment, then follows the exam_prep-to-audiobook action without
 * arguments or options.
 */
package app.privovan;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.hazmat6.ui.exam_prep.PrivoVanFragment;
import org.talvalio.officer6.R;

public final class PrivoVanAudiobookListener implements View.OnClickListener {
    public final PrivoVanFragment fragment;

    @Override
    public final void onClick(View view) {
        PrivoVanFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        // Throws if the fragment is not inside a NavHostFragment at click time.
        NavController navController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
        // Valid only where this action is defined from the current destination; the nulls pass no
        // arguments and default options.
        navController.navigate(R.id.action_navigation_exam_prep_to_navigation_audiobook, null, null);
    }

    public PrivoVanAudiobookListener(PrivoVanFragment fragment) {
        this.fragment = fragment;
    }
}
