/*
 * Saves a named bookmark at the given position for PlaybackController's current chapter, through
 * the repository.
 */
package app.audiobook.ui

import app.audiobook.BookmarkEntity
import app.audiobook.player.PlaybackController
import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel

class InsertBookmarkAction(private val bookmarkName: String, private val position: Int, private val model: AudiobookViewModel){
    suspend operator fun invoke() {
        // Throws if no chapter is current.
        val currentChapter = PlaybackController.currentChapter.value!!
        val bookmark = BookmarkEntity(0, currentChapter.chapterId, bookmarkName, position)
        model.repository.insertBookmark(bookmark)
    }
}
