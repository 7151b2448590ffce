/*
 * Orders bookmarks by ascending position through compareValues, so earlier points sort first.
 */
package app.audiobook.ui

import app.audiobook.BookmarkEntity

class BookmarkPositionComparator : Comparator<BookmarkEntity> {
    override fun compare(a: BookmarkEntity, b: BookmarkEntity): Int =
        compareValues(a.position, b.position)
}
