package app.audiobook.bookmarks;

import androidx.activity.ComponentActivity;

import d.l.b.m;
import d.o.a0;

import h.j.b.i_2;
import h.j.b.j;

/**
 * Supplies the activity's ViewModelStore, so view models outlive the fragment. Kinds other than 0
 * and 1 throw NullPointerException.
 */
public final class ViewModelStoreLambda extends j implements h.j.a.a {
    public final int kind;
    public final Object owner;

    public ViewModelStoreLambda(int i, Object obj) {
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
        ComponentActivity activity = ((m) this.owner).y0();
        i_2.b(activity, "requireActivity()");
        a0 store = activity.j();
        i_2.b(store, "requireActivity().viewModelStore");
        return store;
    }
}
