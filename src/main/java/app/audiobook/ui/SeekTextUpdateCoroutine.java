package app.audiobook.ui;

import app.databinding.PlayerBinding;
import app.playback.util.TimeFormatter;

import e.b.a.b.a;

import h.j.b.i_2;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;

@h.h.j.a.e_2(c = "org.talvalio.hazmat6.ui.audiobook.AudiobookFragment$changeSeekValue$1$1$1", f = "AudiobookFragment.kt", l = {}, m = "invokeSuspend")
public final class SeekTextUpdateCoroutine extends h.h.j.a.h_2 implements h.j.a.p {
    public final AudiobookFragment fragment;
    public final int position;

    public SeekTextUpdateCoroutine(AudiobookFragment audiobookFragment, int i, h.h.d_2<? super SeekTextUpdateCoroutine> continuation) {
        super(2, (h.h.d_2) continuation);
        this.fragment = audiobookFragment;
        this.position = i;
    }

    @Override
    public final h.h.d_2<h.f_2> g(Object obj, h.h.d_2<?> continuation) {
        return (h.h.d_2) new SeekTextUpdateCoroutine(this.fragment, this.position, (h.h.d_2) continuation);
    }

    @Override
    public Object c(Object obj, Object obj2) {
        AudiobookFragment audiobookFragment = this.fragment;
        int i = this.position;
        h.h.d_2 continuation = (h.h.d_2) obj2;
        if (continuation != null) {
            continuation.d();
        }
        h.f_2 unit = h.f_2.a;
        a.G0(unit);
        // miniPlayerBinding must exist by the time this runs, or it throws.
        PlayerBinding playerBinding = audiobookFragment.miniPlayerBinding;
        if (playerBinding != null) {
            playerBinding.titleText.setText(TimeFormatter.INSTANCE.formatTime(i));
            return unit;
        }
        i_2.j("miniPlayerBinding");
        throw null;
    }

    @Override
    public final Object k(Object obj) {
        a.G0(obj);
        // Reads the binding when the coroutine runs, not when it is created.
        PlayerBinding playerBinding = this.fragment.miniPlayerBinding;
        if (playerBinding != null) {
            playerBinding.titleText.setText(TimeFormatter.INSTANCE.formatTime(this.position));
            return h.f_2.a;
        }
        i_2.j("miniPlayerBinding");
        throw null;
    }
}
