package app.audiobook.bookmarks;

import androidx.activity.ComponentActivity;

import d.l.b.m;
import d.o.z;

import h.j.b.i_2;
import h.j.b.j;

/**
 * Supplies the activity's default ViewModel factory. Kinds 0 and 1 give the same result; any other
 * kind throws NullPointerException.
 */
public final class ViewModelFactoryLambda extends j implements h.j.a.a {
    public final int kind;
    public final Object owner;

    public ViewModelFactoryLambda(int i, Object obj) {
        super(0);
        this.kind = i;
        this.owner = obj;
    }

    @Override // h.j.a.a
    public final Object a() {
        int i = this.kind;
        if (i != 0 && i != 1) {
            throw null;
        }
        // both view models use the hosting activity's factory
        ComponentActivity activity = ((m) this.owner).y0();
        i_2.b(activity, "requireActivity()");
        z.b_2 factory = activity.n();
        i_2.b(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
