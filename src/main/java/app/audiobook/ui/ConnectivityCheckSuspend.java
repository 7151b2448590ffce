package app.audiobook.ui;

import h.j.a.a;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel;

/* compiled from: AudiobookViewModel.kt */
@h.h.j.a.e_2(c = "org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel$createFullChainWorkerForAllDownload$1", f = "AudiobookViewModel.kt", l = {}, m = "invokeSuspend")
public final class ConnectivityCheckSuspend extends h.h.j.a.h_2 implements h.j.a.p {
    // Checks connectivity first. Online, it starts the download coroutine; offline, it runs the
    // callback through FullChainDownloadSuspend.
    public final a<h.f_2> callback;
    public final AudiobookViewModel viewModel;

    @Override
    public Object c(Object scopeArg, Object continuationArg) {
        i.a.d0 d0Var = (i.a.d0) scopeArg;
        h.h.d_2 completion = (h.h.d_2) continuationArg;
        // Builds a copy bound to the given continuation and runs its body at once, so the socket
        // check blocks the caller.
        ConnectivityCheckSuspend connectivityCheckSuspend = new ConnectivityCheckSuspend(this.viewModel, this.callback, completion);
        h.f_2 f_2Var = h.f_2.a;
        connectivityCheckSuspend.k(f_2Var);
        return f_2Var;
    }

    @Override
    public final Object k(Object obj) {
        e.b.a.b.a.G0(obj);
        AudiobookViewModel viewModel2 = this.viewModel;
        a<h.f_2> cb = this.callback;
        try {
            // Reachability probe: a DNS server connection succeeds only when online
            Socket s = new Socket();
            try {
                // Port 53 with a 2000 ms timeout. A timeout throws SocketTimeoutException, which
                // is an IOException, and so takes the offline path.
                s.connect(new InetSocketAddress("8.8.8.8", 53), 2000);
                i.a.d0 scope;
                h.j.a.p block;
                // A successful connect always launches FullChainDownloadCoroutine in the view
                // model's scope.
                if (Boolean.TRUE) {
                    scope = d.h.a.w(viewModel2);
                    block = new FullChainDownloadCoroutine(viewModel2, null);
                } else {
                    i.a.k0 dispatchers = i.a.k0.a;
                    scope = e.b.a.b.a.a(i.a.c2.m.c);
                    block = new FullChainDownloadSuspend(cb, null);
                }
                e.b.a.b.a.d0(scope, null, null, block, 3, null);
            } catch (Throwable th) {
                e.b.a.b.a.l(s, th);
                throw th;
            }
            e.b.a.b.a.l(s, null);
        } catch (IOException e2) {
            // Offline: FullChainDownloadSuspend runs the callback instead of starting downloads.
            System.out.println(e2);
            h.j.a.p block;
            i.a.d0 scope;
            if (Boolean.FALSE) {
                scope = d.h.a.w(viewModel2);
                block = new FullChainDownloadCoroutine(viewModel2, null);
            } else {
                i.a.k0 dispatchers = i.a.k0.a;
                scope = e.b.a.b.a.a(i.a.c2.m.c);
                block = new FullChainDownloadSuspend(cb, null);
            }
            e.b.a.b.a.d0(scope, null, null, block, 3, null);
        }
        return h.f_2.a;
    }

    public ConnectivityCheckSuspend(AudiobookViewModel audiobookViewModel, a<h.f_2> handlerData, h.h.d_2<? super ConnectivityCheckSuspend> dVar) {
        super(2, (h.h.d_2) dVar);
        this.viewModel = audiobookViewModel;
        this.callback = handlerData;
    }

    @Override
    public final h.h.d_2<h.f_2> g(Object obj, h.h.d_2<?> dVar) {
        return (h.h.d_2) new ConnectivityCheckSuspend(this.viewModel, this.callback, (h.h.d_2) dVar);
    }
}
