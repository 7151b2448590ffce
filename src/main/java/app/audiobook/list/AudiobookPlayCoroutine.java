/*
 * Forms the main-thread half of a play click. InternetCheckCoroutine builds it with the outcome of
 * its connectivity probe and the values it captured from the row. invoke builds a fresh copy
 * through create and runs invokeSuspend on it once, straight through with no suspension point, and
 * returns Unit. The holder is carried into each copy along with the other values.
 */
package app.audiobook.list;

import android.content.Context;

import app.audiobook.AudiobooksEntity;
import app.audiobook.MediaEntity;
import app.audiobook.player.PlaybackController;
import app.playback.util.AlertHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs with the result of the connectivity check. When connected, it reports the play click by
 * item id and passes $audiobook to PlaybackController.currentChapter. Otherwise it passes $context
 * and the offline title and text to AlertHelper.infoDialog.
 */
@DebugMetadata(c = "org.talvalio.hazmat6.ui.audiobook.all.AllAudiobooksAdapter$TaskListViewHolder$bind$1$1$1$1", f = "AllAudiobooksAdapter.kt", l = {}, m = "invokeSuspend")
public final class AudiobookPlayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $connected;
    public final Context $context;
    public final AudiobooksEntity $item;
    public final MediaEntity $audiobook;
    public final AudiobookListener $listener;
    public final AllAudiobooksAdapter.TaskListViewHolder this$0;

    public AudiobookPlayCoroutine(boolean connected, AllAudiobooksAdapter.TaskListViewHolder audiobookViewHolder, MediaEntity audiobook, AudiobookListener audiobookListener, AudiobooksEntity audiobooksEntity, Context context, Continuation<? super AudiobookPlayCoroutine> continuation) {
        super(2, (Continuation) continuation);
        $connected = connected;
        this$0 = audiobookViewHolder;
        $audiobook = audiobook;
        $listener = audiobookListener;
        $item = audiobooksEntity;
        $context = context;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The copy from create carries the same captured values plus the given completion, and
        // invoke runs that copy, not this instance.
        AudiobookPlayCoroutine coroutine = (AudiobookPlayCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows the failure if the coroutine was resumed with a failed result, before any
        // listener is called.
        ResultKt.throwOnFailure(object);
        if ($connected) {
            AudiobookListener listener = $listener;
            String id = $item.id;
            // If no listener was set, this throws NullPointerException before onPlayClick runs,
            // and currentChapter is left unchanged.
            Intrinsics.checkNotNull(listener);
            listener.onPlayClick(id);
            // This runs after onPlayClick, so if the listener throws, the current chapter is not
            // updated.
            PlaybackController.currentChapter.setValue($audiobook);
        } else {
            AlertHelper.infoDialog($context, "No internet connection", "Please connect to internet to listen to audiobooks.");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        // Every captured value, the connected flag included, is copied so that a new run behaves
        // the same way.
        return (Continuation<Unit>) (Continuation) new AudiobookPlayCoroutine($connected, this$0, $audiobook, $listener, $item, $context, (Continuation) continuation);
    }
}
