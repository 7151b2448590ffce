/*
 * Performs MainActivity's one-time member injection when the activity's Context becomes available.
 * The injected flag is set first, so later notifications are skipped.
 */
package app.billing;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import org.talvalio.hazmat6.MainActivity;

public class MainActivityContextListener implements OnContextAvailableListener {
    public final BaseMainActivity activity;

    public MainActivityContextListener(BaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivityInjector) activity.generatedComponent()).injectMainActivity((MainActivity) activity);
        }
    }
}
