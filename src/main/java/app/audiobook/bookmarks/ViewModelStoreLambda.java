/*
 * Supplies the view model store for the fragment's lazy view models from the hosting activity, so
 * those view models live as long as the activity and are shared across its fragments.
 */
package app.audiobook.bookmarks;

import androidx.activity.ComponentActivity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;

    public ViewModelStoreLambda(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        if (kind != 0 && kind != 1) {
            throw null;
        }
        // requireActivity throws if the fragment is not attached, so the lazy view models must not
        // be read before attach.
        ComponentActivity activity = ((Fragment) this.owner).requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
        ViewModelStore store = activity.getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(store, "requireActivity().viewModelStore");
        return store;
    }
}
