package app.home;

import org.talvalio.hazmat6.ui.home.HomeFragment;

/**
 * The object returned by generatedComponent() is cast to this to inject HomeFragment.
 */
public interface HomeInjector {
    void injectFragment(HomeFragment fragment);
}
