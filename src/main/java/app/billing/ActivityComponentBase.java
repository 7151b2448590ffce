/*
 * Joins the activity-scope injection contracts, including MainActivity injection and building
 * fragment scopes, into one abstract activity component base.
 */
package app.billing;

public abstract class ActivityComponentBase implements dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, MainActivityInjector {
}
