package app.audiobook.bookmarks;

import app.audiobook.list.AudiobookAdapter;

import d.o.r;

import h.j.b.i_2;

/**
 * When premium turns true, enables all controls and redraws every row.
 */
public final class AdapterRefreshObserver implements r {
    public final BookmarkedAudiobooksFragment fragment;

    public AdapterRefreshObserver(BookmarkedAudiobooksFragment bookmarkedAudiobooksFragment) {
        this.fragment = bookmarkedAudiobooksFragment;
    }

    @Override // d.o.r
    public final void a(Object obj) {
        BookmarkedAudiobooksFragment bookmarkedAudiobooksFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        int i = BookmarkedAudiobooksFragment.DEFAULT_POSITION;
        i_2.e(bookmarkedAudiobooksFragment, "this$0");
        // False or null leaves the adapter as it is, so controls are never switched off here.
        if (i_2.a(bool, Boolean.TRUE)) {
            AudiobookAdapter audiobookAdapter = bookmarkedAudiobooksFragment.adapter;
            if (audiobookAdapter != null) {
                audiobookAdapter.showAllControls = true;
                audiobookAdapter.e();
            } else {
                i_2.j("allAudiobooksAdapter");
                throw null;
            }
        }
    }
}
