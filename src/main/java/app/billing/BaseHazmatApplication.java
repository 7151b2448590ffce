package app.billing;

import android.app.Application;

import org.talvalio.hazmat6.HazmatApplication;

public abstract class BaseHazmatApplication extends Application implements f.a.b.b_2 {
    public final f.a.a.c.c.d_2 componentManager = new f.a.a.c.c.d_2(new f.a.a.c.c.e_2() {});

    @Override
    public final Object h() {
        return this.componentManager.h();
    }

    @Override
    public void onCreate() {
        ((ApplicationInjector) h()).inject((HazmatApplication) this);
        super.onCreate();
    }
}
