package app.audiobook.list;

import android.content.Context;

import app.audiobook.AudiobooksEntity;
import app.audiobook.MediaEntity;

import e.b.a.b.a;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Dispatchers;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Probes the network, then hands an AudiobookPlayCoroutine carrying the result to a.d0 along with
 * Dispatchers.getMain(). Both outcomes build the same coroutine and differ only in the connected
 * flag.
 */
@DebugMetadata(c = "org.talvalio.hazmat6.ui.audiobook.all.AllAudiobooksAdapter$TaskListViewHolder$bind$1$1", f = "AllAudiobooksAdapter.kt", l = {}, m = "invokeSuspend")
public final class InternetCheckCoroutine extends SuspendLambda implements Function2 {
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

    // Constructs the new instance directly instead of through create; both copy the same five
    // captured values.
    @Override
    public Object invoke(Object object, Object object2) {
        Continuation continuation = (Continuation) object2;
        InternetCheckCoroutine coroutine = new InternetCheckCoroutine(this$0, $audiobook, $listener, $item, $context, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        a.G0(object);
        AllAudiobooksAdapter.TaskListViewHolder holder = this$0;
        MediaEntity audiobook = $audiobook;
        AudiobookListener listener = $listener;
        AudiobooksEntity item = $item;
        Context context = $context;
        // Connectivity check: try a TCP connection to a public DNS server, then continue on the main thread.
        try {
            Socket sock = new Socket();
            try {
                // The connect waits at most 2000 ms. A timeout, refusal or unreachable host all
                // raise an IOException, which ends in the connected=false branch.
                sock.connect(new InetSocketAddress("8.8.8.8", 53), 2000);
                boolean connected = true;
                a.d0(a.a(Dispatchers.getMain()), null, null, new AudiobookPlayCoroutine(connected, holder, audiobook, listener, item, context, null), 3, null);
            } catch (Throwable throwable) {
                a.l(sock, throwable);
                throw throwable;
            }
            // Reached only after the connected=true coroutine has been handed off.
            a.l(sock, null);
        } catch (IOException iOException) {
            // The exception is only printed; the user sees just the connected=false path.
            System.out.println(iOException);
            boolean connected = false;
            a.d0(a.a(Dispatchers.getMain()), null, null, new AudiobookPlayCoroutine(connected, holder, audiobook, listener, item, context, null), 3, null);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InternetCheckCoroutine(this$0, $audiobook, $listener, $item, $context, (Continuation) continuation);
    }
}
