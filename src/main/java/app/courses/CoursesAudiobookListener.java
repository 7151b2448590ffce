/*
 * Handles a click by moving CoursesFragment's navigation to the audiobook destination. It finds
 * the NavController that hosts the fragment and follows the courses-to-audiobook action with no
 * arguments or options.
 */
package app.courses;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.hazmat6.ui.courses.CoursesFragment;
import org.talvalio.officer6.R;

public final class CoursesAudiobookListener implements View.OnClickListener {
    public final CoursesFragment fragment;

    @Override
    public final void onClick(View view) {
        CoursesFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        // The controller is found through the fragment's host, so the fragment must sit inside a
        // NavHostFragment when clicked, or this throws.
        NavController navController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
        // The action must be valid from the current destination; the two nulls mean no arguments
        // and default navigation options.
        navController.navigate(R.id.action_navigation_courses_to_navigation_audiobook, null, null);
    }

    public CoursesAudiobookListener(CoursesFragment fragment) {
        this.fragment = fragment;
    }
}
