/*
 * Declares the single injection method that HiltIdentifyFragment calls on its generated component.
 */
package app.identify.ui;

import org.talvalio.hazmat6.ui.identify.IdentifyFragment;

/**
 * Cast target for the object generatedComponent() returns. Used to inject an IdentifyFragment's dependencies.
 */
public interface IdentifyFragmentInjector {
    void injectIdentifyFragment(IdentifyFragment identifyFragment);
}
