/*
 * Gives IdentifyFragment Hilt injection. On the first attach, it wraps the host context in a
 * fragment context wrapper. It then has the generated component, created lazily under a lock,
 * inject the fragment. A later attach only checks that the activity is the same one. The context,
 * the layout inflater and the default ViewModel factory are all built over Hilt's fragment wrapper
 * and factory.
 */
package app.identify.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import org.talvalio.hazmat6.ui.identify.IdentifyFragment;

/**
 * Hilt base for IdentifyFragment. The cast in injectIfNeeded means any other subclass fails with
 * ClassCastException on attach.
 */
public abstract class HiltIdentifyFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Null until generatedComponent first runs; this class never resets it.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Used only by generatedComponent to guard the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Set before the inject call, so injection is attempted once even if that call throws.
     */
    public boolean injected = false;

    /**
     * Null until injectIfNeeded first runs from one of the attach overrides.
     */
    @Override
    public Context getContext() {
        return contextWrapper;
    }

    public final void injectIfNeeded() {
        // Both attach overrides call this. The null check wraps the context once, and the injected
        // flag limits injection to a single call.
        if (contextWrapper == null) {
            // Wrap the parent context once, then inject this fragment on first use.
            Context parentContext = super.getContext();
            // super.getContext() above is required because this class's getContext() returns
            // contextWrapper, which stays null until this assignment.
            contextWrapper = FragmentComponentManager.createContextWrapper(parentContext, this);
            if (!injected) {
                injected = true;
                ((IdentifyFragmentInjector) generatedComponent()).injectIdentifyFragment((IdentifyFragment) this);
            }
        }
    }


    /**
     * The layout id goes to Fragment, which inflates it by default in onCreateView.
     */
    public HiltIdentifyFragment(final int contentLayoutId) {
        super(contentLayoutId);
    }

    public HiltIdentifyFragment() {
        super();
    }


    /**
     * The inflater is rebuilt over a fragment context wrapper, so views inflated from it see that
     * wrapper as their context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on the first attach, or when the existing wrapper belongs to the activity now
        // attaching. A different activity fails the check below.
        boolean attachAllowed =
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(
                attachAllowed,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // When both onAttach overloads run for one attach, the second injectIfNeeded call finds
        // contextWrapper set and does nothing.
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. componentManager is volatile, so a thread that skips the lock
        // still sees a fully built instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager is created once, and each call asks it for its component.
        return componentManager.generatedComponent();
    }

    /**
     * @return The fragment's factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory Fragment would use by default is passed to Hilt's fragment factory as its
        // delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
