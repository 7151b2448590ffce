/*
 * Base activity that injects MainActivity once its Context is available and hands out the activity
 * component on demand. The listener registered in the constructor fires early in onCreate and
 * calls generatedComponent, which creates the ActivityComponentManager lazily. The default
 * ViewModel factory is wrapped so that the ViewModels Hilt lists are built from the component and
 * all others come from the platform factory.
 */
package app.billing;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseMainActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Set by MainActivityContextListener so that injection happens only once.
     */
    public boolean injected = false;
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();

    public BaseMainActivity() {
        addOnContextAvailableListener(new MainActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation under componentLock. The volatile field makes the built manager
        // visible to other threads.
        if (activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory);
    }
}
