package app.identify.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import d.l.b.m;
import d.o.z;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import org.talvalio.hazmat6.ui.identify.IdentifyFragment;

/**
 * Hilt base for IdentifyFragment. The cast in injectIfNeeded means any other subclass fails with
 * ClassCastException on attach.
 */
public abstract class ViewComponentFragment extends m implements f.a.b.b_2 {
    public volatile f.a.a.c.c.f_2 componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    /**
     * Null until injectIfNeeded first runs from one of the attach overrides.
     */
    @Override
    public Context p() {
        return contextWrapper;
    }

    public final void injectIfNeeded() {
        // Both attach overrides call this. The null check wraps the context once, and the injected
        // flag limits injection to a single call.
        if (contextWrapper == null) {
            // Wrap the parent context once, then inject this fragment on first use.
            Context parentContext = super.p();
            // super.p() above is required because this class's p() returns contextWrapper, which
            // stays null until this assignment.
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(parentContext, this);
            if (!injected) {
                injected = true;
                ((FragmentInjector) h()).injectIdentifyFragment((IdentifyFragment) this);
            }
        }
    }


    public ViewComponentFragment(final int contentLayoutId) {
        super(contentLayoutId);
    }

    public ViewComponentFragment() {
        super();
    }


    /**
     * The inflater is rebuilt over a fragment context wrapper, so views inflated from it see that
     * wrapper as their context.
     */
    @Override
    public LayoutInflater d0(Bundle savedInstanceState) {
        LayoutInflater inflater = this.y();
        return LayoutInflater.from(
                new ViewComponentManager$FragmentContextWrapper(inflater, /* fragment= */ this));
    }

    @Override
    public void R(Activity activity) {
        this.I = true;
        // True on the first attach, or when the existing wrapper belongs to the activity now
        // attaching. A different activity fails the check below.
        boolean z =
                contextWrapper == null
                        || f.a.a.c.c.f_2.b(contextWrapper) == activity;
        e.b.a.b.a.k(
                z,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void S(Context context) {
        super.S(context);
        injectIfNeeded();
    }

    @Override
    public final Object h() {
        // Double-checked locking. componentManager is volatile, so a thread that skips the lock
        // still sees a fully built instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f.a.a.c.c.f_2(this);
                }
            }
        }
        return componentManager.h();
    }

    /**
     * @return The fragment's factory.
     */
    @Override
    public z.b_2 q() {
        return e.b.a.b.a.H(this, super.q());
    }
}
