package app.audiobook.ui;

import e.b.a.b.a;

import java.util.Objects;
import java.util.Timer;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;

/**
 * Coroutine body launched when playback switches to PLAY. Its only work is starting the repeating
 * seek-bar timer on the fragment.
 */
@h.h.j.a.e_2(c = "org.talvalio.hazmat6.ui.audiobook.AudiobookFragment$changeToPauseButton$1", f = "AudiobookFragment.kt", l = {}, m = "invokeSuspend")
public final class ChangeToPauseButtonCoroutine extends h.h.j.a.h_2 implements h.j.a.p {
    public final AudiobookFragment fragment;

    public ChangeToPauseButtonCoroutine(AudiobookFragment audiobookFragment, h.h.d_2<? super ChangeToPauseButtonCoroutine> continuation) {
        super(2, (h.h.d_2) continuation);
        this.fragment = audiobookFragment;
    }

    @Override
    public final h.h.d_2<h.f_2> g(Object value, h.h.d_2<?> continuation) {
        // Each launch gets its own instance, bound to the same fragment as this one.
        return (h.h.d_2<h.f_2>) (h.h.d_2) new ChangeToPauseButtonCoroutine(fragment, (h.h.d_2) continuation);
    }

    @Override // h.j.a.p
    public Object c(Object scope, Object continuation) {
        i.a.d0 coroutineScope = (i.a.d0) scope;
        h.h.d_2 completion = (h.h.d_2) continuation;
        AudiobookFragment audiobookFragment = this.fragment;
        if (completion != null) {
            completion.d();
        }
        h.f_2 unit = h.f_2.a;
        a.G0(unit);
        int defaultPageFlag = AudiobookFragment.DEFAULT_PAGE_FLAG;
        Objects.requireNonNull(audiobookFragment);
        // Updates the seek bar roughly once per second
        new Timer("seekBarChange", false).scheduleAtFixedRate(new ProgressUpdateTask(audiobookFragment), 0L, 999L);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        a.G0(result);
        AudiobookFragment audiobookFragment = this.fragment;
        int defaultPageFlag = AudiobookFragment.DEFAULT_PAGE_FLAG;
        Objects.requireNonNull(audiobookFragment);
        // A new non-daemon timer is started on every run. The first tick fires immediately, then
        // one every 999 ms.
        new Timer("seekBarChange", false).scheduleAtFixedRate(new ProgressUpdateTask(audiobookFragment), 0L, 999L);
        return h.f_2.a;
    }
}
