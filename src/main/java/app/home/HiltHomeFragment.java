package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import d.l.b.m;
import d.o.z;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import f.a.a.c.c.FragmentComponentManager;
import f.a.b.b_2;

import org.talvalio.hazmat6.ui.home.HomeFragment;

/**
 * Base class for HomeFragment. It supplies a wrapped context and the component used to inject the
 * fragment.
 */
public abstract class HiltHomeFragment extends m implements b_2 {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Wraps the base context once and injects this fragment the first time.
    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            Context baseContext = super.p();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(baseContext, this);
            if (!this.injected) {
                this.injected = true;
                ((HomeInjector) h()).injectFragment((HomeFragment) this);
            }
        }
    }

    @Override
    public void R(Activity activity) {
        this.I = true;
        // Rejects a second attach to a different activity. An existing wrapper must belong to the
        // same activity.
        e.b.a.b.a.k(this.contextWrapper == null || FragmentComponentManager.b(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater d0(Bundle savedInstanceState) {
        LayoutInflater inflater = y();
        // Inflation goes through a fragment-bound wrapper, so inflated views get a context tied to
        // this fragment.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object h() {
        // Double-checked locking. The field is volatile so the unlocked read sees a fully built
        // manager, and the lock lets only one manager be created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.h();
    }

    public HiltHomeFragment() {
    }

    public HiltHomeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void S(Context context) {
        super.S(context);
        injectIfNeeded();
    }

    @Override
    public Context p() {
        // Returns null until an attach callback has run injectIfNeeded.
        return this.contextWrapper;
    }

    @Override
    public z.b_2 q() {
        return e.b.a.b.a.H(this, super.q());
    }
}
