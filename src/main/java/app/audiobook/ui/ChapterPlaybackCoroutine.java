/*
 * Coroutine body for moving to another chapter: with autoPlay true it publishes the given chapter
 * as PlaybackController's current chapter, and otherwise it calls the fallback function. It never
 * suspends, so it finishes in a single step and returns Unit.
 */
package app.audiobook.ui;

import app.audiobook.MediaEntity;
import app.audiobook.player.PlaybackController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel$playNextOrPrevious$1$1$1$1$1", f = "AudiobookViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChapterPlaybackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Decides between publishing chapter and calling onFallback.
    public final boolean autoPlay;
    public final MediaEntity chapter;
    public final Function0<Unit> onFallback;

    public ChapterPlaybackCoroutine(boolean autoPlay, MediaEntity chapter, Function0<Unit> onFallback, Continuation<? super ChapterPlaybackCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.autoPlay = autoPlay;
        this.chapter = chapter;
        this.onFallback = onFallback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured flag, chapter and fallback into a fresh instance bound to the new
        // continuation; the scope argument is ignored.
        return (Continuation) new ChapterPlaybackCoroutine(this.autoPlay, this.chapter, this.onFallback, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scopeArg, Object continuationArg) {
        boolean autoPlay = this.autoPlay;
        MediaEntity chapter = this.chapter;
        Function0<Unit> fallback = this.onFallback;
        Continuation continuation = (Continuation) continuationArg;
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        if (autoPlay) {
            PlaybackController.currentChapter.setValue(chapter);
        } else {
            fallback.invoke();
        }
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before anything is published or called.
        ResultKt.throwOnFailure(result);
        if (this.autoPlay) {
            PlaybackController.currentChapter.setValue(this.chapter);
        } else {
            this.onFallback.invoke();
        }
        return Unit.INSTANCE;
    }
}
