/*
 * On click, looks up the navigation controller hosting the wrapped IdentifyFragment and follows
 * one fixed navigation action, with no arguments and no options. The controller is found at click
 * time, not when the listener is built, so the fragment must sit inside a navigation host by then.
 */
package app.identify.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.hazmat6.ui.identify.IdentifyFragment;
import org.talvalio.officer6.R;

public final class AudiobookNavListener 
implements View.OnClickListener {
    public final IdentifyFragment fragment;

    public AudiobookNavListener(final IdentifyFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        final IdentifyFragment fragment = this.fragment;
        // These Intrinsics checks throw before navigate runs if the fragment or the controller
        // found is null.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        final NavController controller = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        controller.navigate(R.id.action_navigation_identify_to_navigation_audiobook, null, null);
    }
}
