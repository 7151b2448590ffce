/*
 * Receives a row's clicks: deleteBookmark gets the bookmark's ID, openBookmark its stored
 * position.
 */
package app.bookmarks;

public interface BookmarkCallback {
    void deleteBookmark(int bookmarkId);
    void openBookmark(int position);
}
