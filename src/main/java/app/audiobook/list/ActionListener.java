package app.audiobook.list;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import org.talvalio.officer6.R;

/**
 * Hands the chosen row menu item to the listener, with text, the row's chapter id.
 */
public final class ActionListener implements PopupMenu.OnMenuItemClickListener {
    public final AudiobookListener fragment;
    public final String text;

    public ActionListener(final AudiobookListener fragment, final String text) {
        super();
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        final int itemId = menuItem.getItemId();
        if (itemId == R.id.action_download_audio) {
            fragment.onDownloadClick(text);
        } else if (itemId == R.id.action_delete_audio) {
            fragment.onDeleteClick(text);
        }
        return true;
    }
}
