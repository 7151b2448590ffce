/*
 * The contract the activity component implements to inject MainActivity.
 */
package app.billing;

import org.talvalio.hazmat6.MainActivity;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
