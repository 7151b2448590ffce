/*
 * The contract the root component uses to inject HazmatApplication at startup.
 */
package app.billing;

import org.talvalio.hazmat6.HazmatApplication;

public interface ApplicationInjector {
    void inject(HazmatApplication application);
}
