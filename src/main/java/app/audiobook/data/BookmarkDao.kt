/*
 * Declares bookmark data access: reading one chapter's bookmarks, adding a bookmark, and deleting
 * one by its integer id.
 */
package app.audiobook.data

import app.audiobook.BookmarkEntity

interface BookmarkDao {

    /**
     * A null chapterId matches no rows, because SQL equality with NULL is never true.
     */
    suspend fun getBookmarksForChapter(chapterId: String?): List<BookmarkEntity>

    @Throws(Exception::class)
    suspend fun insertBookmark(bookmarkEntity: BookmarkEntity)

    @Throws(Exception::class)
    suspend fun deleteBookmark(bookmarkId: Int)

}
