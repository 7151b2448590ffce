/*
 * Wraps a no-argument callback as a two-argument suspend block that coroutine builders can launch;
 * running it invokes the callback once and returns Unit.
 */
package app.audiobook.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel$createChainWorkAndAppend$1$1$2", f = "AudiobookViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChainAppendSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    // Coroutine body that only runs the given callback. It holds no other state, so every copy
    // made by create behaves the same.
    public final Function0<Unit> callback;

    // invoke calls the callback at once on the caller's thread. It goes through neither create nor
    // invokeSuspend, and the scope and completion arguments are cast but not used.
    @Override
    public Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation completion = (Continuation) continuationArg;
        Function0<Unit> cb = this.callback;

        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        cb.invoke();
        return unit;
    }

    // Arity 2 matches the scope and continuation arguments of Function2.
    public ChainAppendSuspend(Function0<Unit> callback, Continuation<? super ChainAppendSuspend> cont) {
        super(2, (Continuation) cont);
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> cont) {
        return (Continuation) new ChainAppendSuspend(this.callback, (Continuation) cont);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result handed in on resume is rethrown before the callback runs.
        ResultKt.throwOnFailure(result);
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
