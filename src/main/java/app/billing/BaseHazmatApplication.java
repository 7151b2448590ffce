/*
 * Base application that owns the root component and injects itself during onCreate.
 * ApplicationComponentManager runs the supplier when the component is first needed, creating one
 * AppComponent with this application as its Context module.
 */
package app.billing;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import org.talvalio.hazmat6.HazmatApplication;

public abstract class BaseHazmatApplication extends Application implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new ApplicationContextModule(BaseHazmatApplication.this), null);
        }
    });

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((ApplicationInjector) generatedComponent()).inject((HazmatApplication) this);
        super.onCreate();
    }
}
