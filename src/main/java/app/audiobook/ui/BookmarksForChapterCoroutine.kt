package app.audiobook.ui

import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel

class BookmarksForChapterCoroutine(
    private val viewModel: AudiobookViewModel,
    private val chapterId: String
) {
    suspend operator fun invoke() {
        val bookmarks = viewModel.repository.audiobookBookmarksDao.getBookmarksForChapter(chapterId)
        // A null result and an empty one both clear bookmarks. Otherwise bookmarks are listed
        // from the earliest position.
        if (bookmarks.isNullOrEmpty()) {
            viewModel.bookmarks.value = emptyList()
        } else {
            viewModel.bookmarks.value = bookmarks.sortedWith(BookmarkPositionComparator())
        }
    }
}
