package app.audiobook.ui;

import h.j.a.a;

/* compiled from: AudiobookViewModel.kt */
@h.h.j.a.e_2(c = "org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel$createChainWorkAndAppend$1$1$2", f = "AudiobookViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChainAppendSuspend extends h.h.j.a.h_2 implements h.j.a.p {
    // Coroutine body that only runs the given callback. It holds no other state, so every copy
    // made by g behaves the same.
    public final a<h.f_2> callback;

    @Override
    public Object c(Object scopeArg, Object continuationArg) {
        i.a.d0 d0Var = (i.a.d0) scopeArg;
        h.h.d_2 completion = (h.h.d_2) continuationArg;
        a<h.f_2> cb = this.callback;

        if (completion != null) {
            completion.d();
        }

        h.f_2 f_2Var = h.f_2.a;
        e.b.a.b.a.G0(f_2Var);
        cb.a();
        return f_2Var;
    }

    public ChainAppendSuspend(a<h.f_2> handlerData, h.h.d_2<? super ChainAppendSuspend> dVar) {
        super(2, (h.h.d_2) dVar);
        this.callback = handlerData;
    }

    @Override
    public final h.h.d_2<h.f_2> g(Object obj, h.h.d_2<?> dVar) {
        return (h.h.d_2) new ChainAppendSuspend(this.callback, (h.h.d_2) dVar);
    }

    @Override
    public final Object k(Object obj) {
        e.b.a.b.a.G0(obj);
        this.callback.a();
        return h.f_2.a;
    }
}
