package app.billing;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryModule implements d.r.w.c_2.b_2 {
    public ViewModelFactoryModule(Function0 function) {
    }
}
