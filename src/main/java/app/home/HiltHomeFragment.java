/*
 * Gives HomeFragment a Hilt-wrapped context and injects it once, on first attach. onAttach calls
 * injectIfNeeded, which wraps the host context and has the lazily built component inject the
 * fragment. getContext and onGetLayoutInflater then hand out wrapped contexts, and ViewModels come
 * from Hilt's factory, with the default factory as fallback. Injection casts this to HomeFragment,
 * so that must be the concrete subclass.
 */
package app.home;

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

import org.talvalio.hazmat6.ui.home.HomeFragment;

public abstract class HiltHomeFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Null until first attach, so getContext returns null before then; no shown code clears it.
     */
    public ContextWrapper contextWrapper;
    /**
     * volatile, so the unlocked check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Wraps the base context once and injects this fragment the first time.
    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            Context baseContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            if (!this.injected) {
                // Set before the inject call, so the injection runs at most once per instance.
                this.injected = true;
                ((HomeInjector) generatedComponent()).injectFragment((HomeFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // contextWrapper is kept after the first attach, so any later attach must use the same
        // activity; a different one fails here.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The lock is taken only while the manager is null, and the second check keeps two
            // threads from each building one.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public HiltHomeFragment() {
    }

    public HiltHomeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
