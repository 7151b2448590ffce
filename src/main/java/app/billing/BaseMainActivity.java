package app.billing;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseMainActivity extends AppCompatActivity implements f.a.b.b_2 {
    public boolean injected = false;
    public volatile f.a.a.c.c.a activityComponentManager;
    public final Object componentLock = new Object();

    public BaseMainActivity() {
        addOnContextAvailableListener(new MainActivityContextListener(this));
    }

    @Override
    public final Object h() {
        if (activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new f.a.a.c.c.a(this);
                }
            }
        }
        return this.activityComponentManager.h();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        f.a.a.c.b.c_2 hiltViewModelFactory = e.b.a.b.a.z(this, f.a.a.c.b.a.class).a();
        return hiltViewModelFactory.a(this, getIntent() != null ? getIntent().getExtras() : null, defaultViewModelProviderFactory);
    }
}
