/*
 * Shows a popup menu anchored to the clicked image button for one AudiobooksEntity, using the
 * download menu when the button's tag is "download" and the delete menu otherwise. Menu item
 * clicks go to an ActionListener built from the callback and this audiobook's id.
 */
package app.audiobook.list

import android.content.Context
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.widget.PopupMenu
import app.audiobook.AudiobooksEntity
import org.talvalio.officer6.R

class AudiobookMenuClickListener(
    private val holder: AllAudiobooksAdapter.TaskListViewHolder,
    private val item: AudiobooksEntity,
    private val callback: AudiobookListener,
): View.OnClickListener {
    override fun onClick(view: View?) {
        // The listener must be attached to an ImageButton whose tag is a String, or these casts
        // throw.
        val button = view as ImageButton
        val id: String = item.id
        val buttonTag: String = button.tag as String
        val context: Context = button.context
        val popup: PopupMenu = PopupMenu(context, button)
        var menu = R.menu.audiobook_delete_menu

        if (buttonTag == "download"){
            menu = R.menu.audiobook_download_menu
        }

        SupportMenuInflater(context).inflate(menu, popup.menu)

        popup.setOnMenuItemClickListener(
            ActionListener(callback, id)
        )

        popup.show()
    }
}
