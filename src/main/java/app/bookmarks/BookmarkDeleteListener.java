/*
 * Handles a click on a bookmark row's delete button by passing the bound bookmark's bookmarkId to
 * the callback captured when the row was bound.
 */
package app.bookmarks;

import android.view.View;

import app.audiobook.BookmarkEntity;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkDeleteListener implements View.OnClickListener {
    public final BookmarkCallback listener;
    public final BookmarkEntity bookmark;

    @Override
    public final void onClick(View view) {
        BookmarkCallback listener = this.listener;
        BookmarkEntity bookmark = this.bookmark;
        Intrinsics.checkNotNullParameter(bookmark, "$item");
        // Fails on click if the adapter's listener was null when the row was bound.
        Intrinsics.checkNotNull(listener);
        listener.deleteBookmark(bookmark.bookmarkId);
    }

    public BookmarkDeleteListener(BookmarkCallback listener, BookmarkEntity bookmark) {
        this.listener = listener;
        this.bookmark = bookmark;
    }
}
