/*
 * Forwards non-null requests with a non-empty first element to refreshChapterRow; an
 * all-whitespace id still passes and makes that method fall back to the current chapter.
 */
package app.audiobook.list;

import androidx.lifecycle.Observer;

import kotlin.Pair;

public final class PlaybackRequestObserver implements Observer {
    public final AudiobooksFragment fragment;

    public PlaybackRequestObserver(final AudiobooksFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final AudiobooksFragment fragment = this.fragment;
        final Pair request = (Pair)o;
        if (request != null && ((CharSequence) request.getFirst()).length() > 0) {
            fragment.refreshChapterRow(request);
        }
    }
}
