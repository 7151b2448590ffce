/*
 * Pushes each non-empty downloaded-chapters list into the fragment's downloadedAdapter; a null or
 * empty list is ignored, so the adapter keeps showing its previous items.
 */
package app.audiobook.list;

import androidx.lifecycle.Observer;

import java.util.List;

public final class DownloadedListObserver implements Observer {
    public final AudiobooksFragment fragment;

    public DownloadedListObserver(final AudiobooksFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final AudiobooksFragment fragment = this.fragment;
        final List list = (List)o;
        if (list != null && !list.isEmpty()) {
            AllAudiobooksAdapter downloadedAdapter = fragment.downloadedAdapter;
            downloadedAdapter.setItems(list);
        }
    }
}
