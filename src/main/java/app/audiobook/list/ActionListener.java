/*
 * Maps two popup menu items to listener calls: action_download_audio goes to onDownloadClick and
 * action_delete_audio goes to onDeleteClick.
 */
package app.audiobook.list;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import org.talvalio.officer6.R;

/**
 * Hands the chosen row menu item to the listener, with the chapter id it is constructed with.
 */
public final class ActionListener implements PopupMenu.OnMenuItemClickListener {
    public final AudiobookListener fragment;
    public final String chapterId;

    public ActionListener(final AudiobookListener fragment, final String chapterId) {
        super();
        this.fragment = fragment;
        this.chapterId = chapterId;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        final int itemId = menuItem.getItemId();
        if (itemId == R.id.action_download_audio) {
            fragment.onDownloadClick(chapterId);
        } else if (itemId == R.id.action_delete_audio) {
            fragment.onDeleteClick(chapterId);
        }
        // Returns true for every item, including ones that match neither branch, so the click
        // always counts as handled.
        return true;
    }
}
