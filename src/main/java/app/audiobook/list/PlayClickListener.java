/*
 * Handles a tap on a chapter row's play button. It builds a MediaEntity for the chapter that
 * records whether playback is currently in the PLAY state. A chapter with downloadStatus 3 starts
 * at once: the listener is told and the request is published as PlaybackController.currentChapter.
 * Any other chapter's request goes to InternetCheckCoroutine, launched on the IO dispatcher.
 */
package app.audiobook.list;

import android.content.Context;
import android.view.View;

import app.audiobook.AudiobooksEntity;
import app.audiobook.MediaEntity;
import app.audiobook.player.PlaybackController;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PlayClickListener implements View.OnClickListener {
    public final Context context;
    public final AllAudiobooksAdapter.TaskListViewHolder holder;
    public final AudiobookListener fragment;
    public final AudiobooksEntity item;

    public PlayClickListener(final AudiobooksEntity item, final AllAudiobooksAdapter.TaskListViewHolder holder, final AudiobookListener fragment, final Context context) {
        super();
        this.item = item;
        this.holder = holder;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onClick(final View view) {
        final AudiobooksEntity item = this.item;
        final AllAudiobooksAdapter.TaskListViewHolder holder = this.holder;
        final AudiobookListener fragment = this.fragment;
        final Context context = this.context;
        // The request is built before the status check because both paths need it; the fifth
        // argument is always false here.
        MediaEntity request;
        // The second argument is true only while the state is PLAY. A null state counts as not
        // playing.
        if (PlaybackController.playbackState.getValue() != null && PlaybackController.playbackState.getValue() == PlaybackController.PlaybackState.PLAY) {
            // The last argument is true exactly when downloadStatus is 3.
            request = new MediaEntity(item.id, true, item.isBookmarked, item.title, false, item.numericId, item.downloadStatus == 3);
        }
        else {
            // This differs from the PLAY branch only in the second argument.
            request = new MediaEntity(item.id, false, item.isBookmarked, item.title, false, item.numericId, item.downloadStatus == 3);
        }
        // A status of 3 means the chapter is already stored on the device.
        if (item.downloadStatus == 3) {
            final String id = item.id;
            // requireNonNull throws NullPointerException when no listener was given, before
            // anything is published.
            Objects.requireNonNull(fragment);
            // onPlayClick sets the loading flag before the request is published as the current
            // chapter.
            fragment.onPlayClick(id);
            PlaybackController.currentChapter.setValue(request);
        }
        else {
            // Chapters not yet stored go through InternetCheckCoroutine and are not published as
            // the current chapter from here.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InternetCheckCoroutine(holder, request, fragment, item, context, null));
        }
    }
}
