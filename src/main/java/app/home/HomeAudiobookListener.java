/*
 * Handles a click by sending HomeFragment's navigation to the audiobook destination. It resolves
 * the NavController that hosts the fragment and follows the home-to-audiobook action with no
 * arguments or navigation options.
 */
package app.home;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.hazmat6.ui.home.HomeFragment;
import org.talvalio.officer6.R;

public final class HomeAudiobookListener implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        // The fragment must be inside a NavHostFragment when clicked; otherwise finding the
        // controller throws.
        NavController navController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
        // The action ID must be reachable from the current destination, and the nulls leave
        // arguments and options at their defaults.
        navController.navigate(R.id.action_navigation_home_to_navigation_audiobook, null, null);
    }

    public HomeAudiobookListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
