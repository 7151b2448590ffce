/*
 * Handles a click on a bookmark row's name by passing the bound bookmark's position, not its ID,
 * to the callback's openBookmark.
 */
package app.bookmarks;

import android.view.View;

import app.audiobook.BookmarkEntity;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkOpenListener implements View.OnClickListener {
    public final BookmarkCallback listener;
    public final BookmarkEntity bookmark;

    @Override
    public final void onClick(View view) {
        BookmarkCallback listener = this.listener;
        BookmarkEntity bookmark = this.bookmark;
        Intrinsics.checkNotNullParameter(bookmark, "$item");
        // A null listener captured at bind time makes this click fail instead of opening anything.
        Intrinsics.checkNotNull(listener);
        listener.openBookmark(bookmark.position);
    }

    public BookmarkOpenListener(BookmarkCallback listener, BookmarkEntity bookmark) {
        this.listener = listener;
        this.bookmark = bookmark;
    }
}
