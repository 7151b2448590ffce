/*
 * Inflates the main layout and builds its binding by hand. It finds the NavHostFragment's
 * controller and binds both the action bar and the bottom navigation to it. Up navigation goes
 * first to NavigationUI with the same AppBarConfiguration, whose fallback listener wraps
 * AlwaysFalseSupplier.INSTANCE. If that does not handle it, the superclass does.
 */
package org.talvalio.hazmat6;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.billing.AlwaysFalseSupplier;
import app.billing.BaseMainActivity;
import app.billing.FallbackNavigateUpListener;
import app.databinding.MainBinding;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.talvalio.officer6.R;

/**
 * The launcher activity: the navigation graph's host with the action bar and the bottom navigation
 * bound to it. The four bottom-navigation screens are top-level, so they show no up arrow.
 */
public final class MainActivity extends BaseMainActivity {
    public MainBinding binding;
    public NavController navController;
    public AppBarConfiguration appBarConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // The same root is passed for two of the binding's parameters. The cast fails if the
        // layout's root is not a ConstraintLayout.
        this.binding = new MainBinding((ConstraintLayout) root, (ConstraintLayout) root, root.findViewById(R.id.bottomNav));
        setContentView(this.binding.rootView);

        // A null result here makes getNavController throw NullPointerException, so the layout must
        // hold a fragment with this id.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        this.navController = navHostFragment.getNavController();
        Set<Integer> topLevelDestinationIds = new HashSet<>(Arrays.asList(R.id.navigation_home, R.id.navigation_courses, R.id.navigation_exam_prep, R.id.navigation_identify));
        this.appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinationIds)
                .setFallbackOnNavigateUpListener(new FallbackNavigateUpListener(AlwaysFalseSupplier.INSTANCE))
                .build();
        // From here on, the action bar title and up arrow follow the controller's current
        // destination.
        NavigationUI.setupActionBarWithNavController(this, this.navController, this.appBarConfiguration);
        // Picking a bottom item navigates the controller, and the selected item follows the
        // destination.
        NavigationUI.setupWithNavController(this.binding.bottomNav, this.navController);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // If NavigationUI cannot navigate up and the fallback returns false, the activity's
        // default handling runs.
        return NavigationUI.navigateUp(this.navController, this.appBarConfiguration) || super.onSupportNavigateUp();
    }
}
