/*
 * Supplies the ViewModelProvider.Factory for the fragment's view model lazies: kind 0 for
 * AudiobookViewModel and kind 1 for BillingViewModel. Both kinds return the host activity's
 * default factory, which matches StoreProvider's activity store.
 */
package app.audiobook.list;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
    public final Object fragment;
    public final int kind;

    public FactoryProvider(final int kind, final Object fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory;
        switch (this.kind) {
            case 0:
                // requireActivity runs on each invoke, which happens when the lazy is first read,
                // so the fragment must be attached by then.
                ComponentActivity activity = ((Fragment)this.fragment).requireActivity();
                factory = activity.getDefaultViewModelProviderFactory();
                return factory;
            case 1:
                ComponentActivity activity2 = ((Fragment)this.fragment).requireActivity();
                factory = activity2.getDefaultViewModelProviderFactory();
                return factory;
        }
        throw null;
    }
}
