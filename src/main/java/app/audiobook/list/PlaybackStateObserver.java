package app.audiobook.list;

import androidx.lifecycle.Observer;

import kotlin.Pair;

public final class PlaybackStateObserver implements Observer {
    public final AudiobooksFragment fragment;

    public PlaybackStateObserver(final AudiobooksFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final AudiobooksFragment fragment = this.fragment;
        // The new state itself is not used. Every change calls refreshChapterRow with an empty id
        // and false.
        fragment.refreshChapterRow(new Pair<String, Boolean>("", false));
    }
}
