/*
 * Checks connectivity by connecting a socket to NetworkSettings.probeHost and probePort, then
 * launches one of two follow-ups. After a successful connect, FullChainDownloadCoroutine is
 * launched for the view model in its viewModelScope. On any IOException, including a connect
 * timeout, the exception is printed and FullChainDownloadSuspend is launched on a new
 * main-dispatcher scope; that block only runs the callback. The socket is closed through
 * closeFinally whether the connect block succeeds or throws. connect blocks its thread for up to
 * the timeout.
 */
package app.audiobook.ui;

import androidx.lifecycle.ViewModelKt;

import app.prefs.NetworkSettings;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel;

@DebugMetadata(c = "org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel$createFullChainWorkerForAllDownload$1", f = "AudiobookViewModel.kt", l = {}, m = "invokeSuspend")
public final class ConnectivityCheckSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    // Handed to FullChainDownloadSuspend, which runs it on the offline path.
    public final Function0<Unit> callback;
    // Provides viewModelScope for the online launch and is the argument to
    // FullChainDownloadCoroutine.
    public final AudiobookViewModel viewModel;

    // invoke builds a fresh instance for the given completion and runs its body at once on the
    // caller's thread, returning Unit.
    @Override
    public Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation completion = (Continuation) continuationArg;
        ConnectivityCheckSuspend connectivityCheckSuspend = new ConnectivityCheckSuspend(this.viewModel, this.callback, completion);
        Unit unit = Unit.INSTANCE;
        connectivityCheckSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AudiobookViewModel model = this.viewModel;
        Function0<Unit> cb = this.callback;
        try {
            // Reachability probe: a connection to the probe address succeeds only when online
            Socket socket = new Socket();
            try {
                // The probe address with a 2000 ms timeout. A timeout throws
                // SocketTimeoutException, which is an IOException, and so takes the offline path.
                socket.connect(new InetSocketAddress(NetworkSettings.probeHost, NetworkSettings.probePort), 2000);
                CoroutineScope scope;
                Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block;
                // Boolean.TRUE unboxes to true, so a successful connect takes the view-model
                // branch.
                if (Boolean.TRUE) {
                    scope = ViewModelKt.getViewModelScope(model);
                    block = (launchScope, continuation) -> new FullChainDownloadCoroutine(model).invoke(continuation);
                } else {
                    scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
                    block = new FullChainDownloadSuspend(cb, null);
                }
                // launch returns at once, and the socket is closed afterwards without waiting for
                // the launched coroutine.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
            } catch (Throwable th) {
                // closeFinally closes the socket and adds any close failure to th as a suppressed
                // exception, and th is then rethrown to the IOException catch.
                CloseableKt.closeFinally(socket, th);
                throw th;
            }
            CloseableKt.closeFinally(socket, null);
        } catch (IOException e) {
            // The failure is printed to standard output and is not logged.
            System.out.println(e);
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block;
            CoroutineScope scope;
            // Boolean.FALSE unboxes to false, so the offline path takes the main-dispatcher
            // branch.
            if (Boolean.FALSE) {
                scope = ViewModelKt.getViewModelScope(model);
                block = (launchScope, continuation) -> new FullChainDownloadCoroutine(model).invoke(continuation);
            } else {
                // A new scope is created for each failure and is tied to no lifecycle, so the
                // callback runs on the main thread independently of viewModelScope.
                scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
                block = new FullChainDownloadSuspend(cb, null);
            }
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        }
        return Unit.INSTANCE;
    }

    public ConnectivityCheckSuspend(AudiobookViewModel viewModel, Function0<Unit> callback, Continuation<? super ConnectivityCheckSuspend> cont) {
        super(2, (Continuation) cont);
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> cont) {
        return (Continuation) new ConnectivityCheckSuspend(this.viewModel, this.callback, (Continuation) cont);
    }
}
