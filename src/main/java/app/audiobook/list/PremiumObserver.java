/*
 * Reacts to the billing view model's premium LiveData: only a value of TRUE unlocks all controls
 * in both adapters and refreshes the title text, while false or null leaves the screen unchanged.
 */
package app.audiobook.list;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.prefs.PrefsReader;

import java.util.Objects;

public final class PremiumObserver implements Observer {
    public final AudiobooksFragment fragment;

    public PremiumObserver(final AudiobooksFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final AudiobooksFragment fragment = this.fragment;
        final Boolean purchased = (Boolean)o;
        if (Objects.equals(purchased, Boolean.TRUE)) {
            final AllAudiobooksAdapter onlineAdapter = fragment.onlineAdapter;
            onlineAdapter.showAllControls = true;
            onlineAdapter.notifyDataSetChanged();
            final AllAudiobooksAdapter downloadedAdapter = fragment.downloadedAdapter;
            downloadedAdapter.showAllControls = true;
            downloadedAdapter.notifyDataSetChanged();
            final TextView title = fragment.binding.title;
            final PrefsReader readPrefs = fragment.readPrefs;
            // The label follows the stored purchase flag, not the observed value, so it can still
            // read "Buy All" after the controls were unlocked if the prefs are not yet updated.
            title.setText(!readPrefs.isAudioPurchased() ? "Buy All" : "Download All");
        }
    }
}
