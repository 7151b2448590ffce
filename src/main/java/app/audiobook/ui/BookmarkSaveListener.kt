/*
 * Handles a tap that saves a bookmark at the playback position held in a shared IntRef. It reads
 * the title from the bookmark sheet's input and rejects an empty title, or a point that already
 * has a bookmark, with a toast. It then launches the insert in the view model scope only when a
 * media player exists. Once both checks pass, the sheet is hidden and the soft keyboard dismissed,
 * whether or not the insert was launched.
 */
package app.audiobook.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.audiobook.player.PlaybackController
import app.playback.util.TimeFormatter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment

class BookmarkSaveListener(
    private val fragment: AudiobookFragment,
    private val position: Ref.IntRef
) : View.OnClickListener {
    override fun onClick(v: View) {
        val bookmarkTitle = fragment.bookmarksBottomSheetLayoutBinding.bookmarkNameInput.text.toString()
        if (bookmarkTitle.isEmpty()) {
            Toast.makeText(fragment.requireContext(), "Please enter a title for bookmark", Toast.LENGTH_SHORT).show()
            // Returning here keeps the sheet open so a title can still be typed.
            return
        }

        val viewModel = fragment.viewModel
        // Duplicates are judged by formatted time, so positions that format alike count as one
        // point. bookmarks.value must be non-null or this throws.
        val timeString = TimeFormatter.INSTANCE.formatTime(position.element.toLong())
        val exists = viewModel.bookmarks.value!!.any {
            TimeFormatter.INSTANCE.formatTime(it.position.toLong()) == timeString
        }

        if (exists) {
            Toast.makeText(fragment.requireContext(), "A bookmark for this point is already available.", Toast.LENGTH_SHORT).show()
            return
        }

        // With no player the insert is skipped without any message, but the sheet still closes
        // below.
        if (PlaybackController.mediaPlayer != null) {
            viewModel.viewModelScope.launch {
                InsertBookmarkAction(bookmarkTitle, position.element, viewModel)()
            }
        }

        fragment.mBottomSheetBehaviorBookmark.state = BottomSheetBehavior.STATE_HIDDEN
        val imm = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The clicked view's window token identifies the window whose keyboard is hidden.
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }
}
