/*
 * Deletes the bookmark with the given id through the repository when invoked.
 */
package app.audiobook.ui

import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel

class DeleteBookmarkCoroutine(
    private val viewModel: AudiobookViewModel,
    private val bookmarkId: Int
) {
    suspend operator fun invoke() {
        viewModel.repository.deleteBookmark(bookmarkId)
    }
}
