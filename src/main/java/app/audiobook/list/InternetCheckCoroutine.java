/*
 * Forms the background half of a play click. It captures the row's holder, media entity, listener,
 * item and context, and invoke runs a fresh copy once, straight through. invokeSuspend makes a
 * blocking TCP connect that can hold the calling thread for up to 2000 ms. It then always launches
 * exactly one AudiobookPlayCoroutine on the main dispatcher, with connected set from whether the
 * connect succeeded.
 */
package app.audiobook.list;

import android.content.Context;

import app.audiobook.AudiobooksEntity;
import app.audiobook.MediaEntity;
import app.prefs.NetworkSettings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Probes the network, then launches an AudiobookPlayCoroutine carrying the result on
 * Dispatchers.getMain(). Both outcomes build the same coroutine and differ only in the connected
 * flag.
 */
@DebugMetadata(c = "org.talvalio.hazmat6.ui.audiobook.all.AllAudiobooksAdapter$TaskListViewHolder$bind$1$1", f = "AllAudiobooksAdapter.kt", l = {}, m = "invokeSuspend")
public final class InternetCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final AudiobooksEntity $item;
    public final MediaEntity $audiobook;
    public final AudiobookListener $listener;
    public final AllAudiobooksAdapter.TaskListViewHolder this$0;

    public InternetCheckCoroutine(AllAudiobooksAdapter.TaskListViewHolder audiobookViewHolder, MediaEntity audiobook, AudiobookListener audiobookListener, AudiobooksEntity audiobooksEntity, Context context, Continuation<? super InternetCheckCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this$0 = audiobookViewHolder;
        $audiobook = audiobook;
        $listener = audiobookListener;
        $item = audiobooksEntity;
        $context = context;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        // Builds the copy directly with the same arguments that create uses, so the result matches
        // running create and then invokeSuspend.
        InternetCheckCoroutine coroutine = new InternetCheckCoroutine(this$0, $audiobook, $listener, $item, $context, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // The fields are copied into locals so that either branch can pass the same values to
        // AudiobookPlayCoroutine.
        AllAudiobooksAdapter.TaskListViewHolder holder = this$0;
        MediaEntity audiobook = $audiobook;
        AudiobookListener listener = $listener;
        AudiobooksEntity item = $item;
        Context context = $context;
        // Connectivity check: try a TCP connection to the probe address of NetworkSettings, then continue on the main thread.
        try {
            Socket sock = new Socket();
            try {
                // The timeout is 2000 ms. A timeout, a refused connection or a host that cannot be
                // resolved makes connect throw an IOException subclass, which jumps straight to
                // the outer catch.
                sock.connect(new InetSocketAddress(NetworkSettings.probeHost, NetworkSettings.probePort), 2000);
                boolean connected = true;
                // launch with CoroutineStart.DEFAULT only schedules the play coroutine on the main
                // thread and returns, so the socket is closed below before that coroutine runs.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AudiobookPlayCoroutine(connected, holder, audiobook, listener, item, context, null));
            } catch (Throwable throwable) {
                // closeFinally closes the socket, adds any failure from the close as a suppressed
                // exception, and the original throwable is rethrown to the outer handler.
                CloseableKt.closeFinally(sock, throwable);
                throw throwable;
            }
            CloseableKt.closeFinally(sock, null);
        } catch (IOException iOException) {
            // The exception is only printed and not rethrown, so any IOException becomes connected
            // set to false.
            System.out.println(iOException);
            boolean connected = false;
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AudiobookPlayCoroutine(connected, holder, audiobook, listener, item, context, null));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        // Copies the captured values into a new instance tied to the given continuation.
        return (Continuation<Unit>) (Continuation) new InternetCheckCoroutine(this$0, $audiobook, $listener, $item, $context, (Continuation) continuation);
    }
}
