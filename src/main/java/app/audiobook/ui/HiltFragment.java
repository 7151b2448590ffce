package app.audiobook.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import d.l.b.m;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import e.b.a.b.a;

import f.a.a.c.c.f_2;
import f.a.b.b_2;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;

/**
 * Base fragment that wraps its context and injects on first attach. The cast in injectIfNeeded
 * means any subclass other than AudiobookFragment fails with ClassCastException.
 */
public abstract class HiltFragment extends m implements b_2 {
    public ContextWrapper contextWrapper;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltFragment() {
    }

    public HiltFragment(int i) {
        super(i);
    }

    // wraps the host context once and injects the fragment on first attach
    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            Context context = super.p();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            // Both attach callbacks reach here, so the flag keeps injection to a single call.
            if (!this.injected) {
                this.injected = true;
                ((AudiobookFragmentInjector) h()).injectAudiobookFragment((AudiobookFragment) this);
            }
        }
    }

    @Override
    public void R(Activity activity) {
        this.I = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach passes only if it comes from the same activity as the stored wrapper.
        a.k(contextWrapper == null || f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void S(Context context) {
        super.S(context);
        injectIfNeeded();
    }

    @Override
    public Context p() {
        // Returns the wrapper, which is null until the first attach.
        return this.contextWrapper;
    }

    @Override
    public d.o.z.b_2 q() {
        return a.H(this, super.q());
    }

    @Override // f.a.b.b_2
    public final Object h() {
        // Double-checked locking. componentManager is volatile, so at most one instance is built
        // and other threads see it fully constructed.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.h();
    }

    @Override
    public LayoutInflater d0(Bundle bundle) {
        LayoutInflater inflater = y();
        // The inflater context is wrapped too, so inflated views get the same wrapper.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }
}
