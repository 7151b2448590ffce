package app.audiobook.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/* compiled from: AudiobookViewModel.kt */
@DebugMetadata(c = "org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel$createFullChainWorkerForAllDownload$1$1$2", f = "AudiobookViewModel.kt", l = {}, m = "invokeSuspend")
public final class FullChainDownloadSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> callback;

    @Override
    public Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope d0Var = (CoroutineScope) scopeArg;
        Continuation completion = (Continuation) continuationArg;
        Function0<Unit> cb = this.callback;

        Unit f_2Var = Unit.INSTANCE;
        ResultKt.throwOnFailure(f_2Var);
        cb.invoke();
        return f_2Var;
    }

    public FullChainDownloadSuspend(Function0<Unit> handlerData, Continuation<? super FullChainDownloadSuspend> dVar) {
        super(2, (Continuation) dVar);
        this.callback = handlerData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        return (Continuation) new FullChainDownloadSuspend(this.callback, (Continuation) dVar);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
