/*
 * Coroutine body that writes a playback position, formatted by TimeFormatter, into the mini
 * player's current-time label. ProgressUpdateTask launches it on the main dispatcher once per
 * timer tick with the position it just read, because the label is a view and must be changed on
 * the main thread. It never suspends, so it completes in one step.
 */
package app.audiobook.ui;

import app.databinding.MiniPlayerBinding;
import app.playback.util.TimeFormatter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;

@DebugMetadata(c = "org.talvalio.hazmat6.ui.audiobook.AudiobookFragment$changeSeekValue$1$1$1", f = "AudiobookFragment.kt", l = {}, m = "invokeSuspend")
public final class SeekTextUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudiobookFragment fragment;
    // The value passed to formatTime comes from MediaPlayer.getCurrentPosition, which reports
    // milliseconds.
    public final int position;

    public SeekTextUpdateCoroutine(AudiobookFragment audiobookFragment, int position, Continuation<? super SeekTextUpdateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = audiobookFragment;
        this.position = position;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The captured fragment and position carry over into a new instance bound to the given
        // continuation.
        return (Continuation) new SeekTextUpdateCoroutine(this.fragment, this.position, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scopeArg, Object continuationArg) {
        // Does the same work as invokeSuspend directly on this instance.
        AudiobookFragment audiobookFragment = this.fragment;
        int position = this.position;
        Continuation completion = (Continuation) continuationArg;
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        MiniPlayerBinding playerBinding = audiobookFragment.miniPlayerBinding;
        if (playerBinding != null) {
            playerBinding.tvCurrentTime.setText(TimeFormatter.INSTANCE.formatTime(position));
            return unit;
        }
        Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The binding is read when the coroutine runs, not at launch, so if it is still null then,
        // the uninitialized-property exception is thrown.
        MiniPlayerBinding playerBinding = this.fragment.miniPlayerBinding;
        if (playerBinding != null) {
            playerBinding.tvCurrentTime.setText(TimeFormatter.INSTANCE.formatTime(this.position));
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
        throw null;
    }
}
