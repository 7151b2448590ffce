package app.audiobook.list;

import androidx.lifecycle.Observer;

import app.audiobook.player.PlaybackController;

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
        final PlaybackController.PlaybackState playbackState = (PlaybackController.PlaybackState)o;
        // The new state itself is not used. Every change calls applyFilter with an empty id and
        // false.
        fragment.applyFilter(new Pair<String, Boolean>("", false));
    }
}
