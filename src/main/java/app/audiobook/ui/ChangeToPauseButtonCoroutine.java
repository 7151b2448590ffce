/*
 * Coroutine body that PlaybackStateObserver launches when playback enters PLAY; it schedules a
 * ProgressUpdateTask for the fragment on a new Timer. Launching goes through create and then
 * invokeSuspend. invoke does the same scheduling directly, without creating a new instance.
 */
package app.audiobook.ui;

import java.util.Objects;
import java.util.Timer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;

@DebugMetadata(c = "org.talvalio.hazmat6.ui.audiobook.AudiobookFragment$changeToPauseButton$1", f = "AudiobookFragment.kt", l = {}, m = "invokeSuspend")
public final class ChangeToPauseButtonCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudiobookFragment fragment;

    public ChangeToPauseButtonCoroutine(AudiobookFragment audiobookFragment, Continuation<? super ChangeToPauseButtonCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = audiobookFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Launch calls create to get a fresh instance bound to the same fragment; the scope value
        // passed in is unused.
        return (Continuation) new ChangeToPauseButtonCoroutine(fragment, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        AudiobookFragment audiobookFragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        Objects.requireNonNull(audiobookFragment);
        // Updates the seek bar roughly once per second
        new Timer("seekBarChange", false).scheduleAtFixedRate(new ProgressUpdateTask(audiobookFragment), 0L, 999L);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AudiobookFragment audiobookFragment = this.fragment;
        Objects.requireNonNull(audiobookFragment);
        // The Timer is non-daemon (false) and named seekBarChange. Its first run is immediate
        // (delay 0), then it repeats every 999 ms. Each invocation creates a separate Timer.
        new Timer("seekBarChange", false).scheduleAtFixedRate(new ProgressUpdateTask(audiobookFragment), 0L, 999L);
        return Unit.INSTANCE;
    }
}
