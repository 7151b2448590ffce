/*
 * Supplies the view model factory for the fragment's lazy view models, taken from the hosting
 * activity rather than the fragment. The fragment passes kind 0 for its audiobook view model and
 * kind 1 for the billing one, and both get the same factory.
 */
package app.audiobook.bookmarks;

import androidx.activity.ComponentActivity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    /**
     * Tells which view model asked; only 0 and 1 reach the factory lookup.
     */
    public final int kind;
    /**
     * Must be a Fragment, since it is cast on every invoke.
     */
    public final Object owner;

    public ViewModelFactoryLambda(int kind, Object owner) {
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
        // both view models use the hosting activity's factory
        ComponentActivity activity = ((Fragment) this.owner).requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkExpressionValueIsNotNull(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
