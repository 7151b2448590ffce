/*
 * Suspend block that runs one no-argument callback and returns Unit; ConnectivityCheckSuspend
 * launches it on a main-dispatcher scope when its probe fails.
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

@DebugMetadata(c = "org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel$createFullChainWorkerForAllDownload$1$1$2", f = "AudiobookViewModel.kt", l = {}, m = "invokeSuspend")
public final class FullChainDownloadSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    // Kept unchanged in every copy made by create.
    public final Function0<Unit> callback;

    // invoke runs the callback directly on the caller's thread. The scope and completion arguments
    // are cast but not used.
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

    public FullChainDownloadSuspend(Function0<Unit> callback, Continuation<? super FullChainDownloadSuspend> completion) {
        super(2, (Continuation) completion);
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy shares the callback and is bound to the new continuation.
        return (Continuation) new FullChainDownloadSuspend(this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the callback is called.
        ResultKt.throwOnFailure(result);
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
