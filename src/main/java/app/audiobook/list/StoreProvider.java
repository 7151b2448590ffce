/*
 * Supplies the ViewModelStore for the fragment's view model lazies. Kind 0 and kind 1 both return
 * the host activity's store, so both view models live as long as the activity and are shared with
 * anything else scoped to it.
 */
package app.audiobook.list;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreProvider extends Lambda implements Function0 {
    public final int kind;
    public final Object fragment;

    public StoreProvider(final int kind, final Object fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store;
        switch (this.kind) {
            case 0:
                // The cast requires the stored object to be a Fragment; AudiobooksFragment passes
                // itself.
                ComponentActivity activity = ((Fragment)this.fragment).requireActivity();
                store = activity.getViewModelStore();
                return store;
            case 1:
                ComponentActivity activity2 = ((Fragment)this.fragment).requireActivity();
                store = activity2.getViewModelStore();
                return store;
        }
        throw null;
    }
}
