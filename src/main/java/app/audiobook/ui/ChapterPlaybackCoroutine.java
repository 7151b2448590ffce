package app.audiobook.ui;

import app.audiobook.MediaEntity;
import app.audiobook.player.PlaybackController;

@h.h.j.a.e_2(c = "org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel$playNextOrPrevious$1$1$1$1$1", f = "AudiobookViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChapterPlaybackCoroutine extends h.h.j.a.h_2 implements h.j.a.p {
    public final boolean autoPlay;
    public final MediaEntity chapter;
    public final h.j.a.a<h.f_2> onFallback;

    public ChapterPlaybackCoroutine(boolean z, MediaEntity mediaEntity, h.j.a.a<h.f_2> fallback, h.h.d_2<? super ChapterPlaybackCoroutine> continuation) {
        super(2, (h.h.d_2) continuation);
        this.autoPlay = z;
        this.chapter = mediaEntity;
        this.onFallback = fallback;
    }

    @Override
    public final h.h.d_2<h.f_2> g(Object obj, h.h.d_2<?> continuation) {
        // Each start gets a new instance carrying the same three fields.
        return (h.h.d_2) new ChapterPlaybackCoroutine(this.autoPlay, this.chapter, this.onFallback, (h.h.d_2) continuation);
    }

    @Override
    public Object c(Object obj, Object obj2) {
        boolean z = this.autoPlay;
        MediaEntity mediaEntity = this.chapter;
        h.j.a.a<h.f_2> fallback = this.onFallback;
        h.h.d_2 continuation = (h.h.d_2) obj2;
        if (continuation != null) {
            continuation.d();
        }
        h.f_2 unit = h.f_2.a;
        e.b.a.b.a.G0(unit);
        if (z) {
            PlaybackController.currentChapter.j(mediaEntity);
        } else {
            fallback.a();
        }
        return unit;
    }

    @Override
    public final Object k(Object obj) {
        e.b.a.b.a.G0(obj);
        if (this.autoPlay) {
            PlaybackController.currentChapter.j(this.chapter);
        } else {
            this.onFallback.a();
        }
        return h.f_2.a;
    }
}
