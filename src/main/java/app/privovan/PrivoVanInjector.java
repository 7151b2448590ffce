package app.privovan;

import org.talvalio.hazmat6.ui.exam_prep.PrivoVanFragment;

/**
 * The object returned by generatedComponent() is cast to this to inject PrivoVanFragment.
 */
public interface PrivoVanInjector {
    void injectFragment(PrivoVanFragment fragment);
}
