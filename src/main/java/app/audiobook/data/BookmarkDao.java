package app.audiobook.data;

import app.audiobook.BookmarkEntity;

import h.f_2;

import java.util.List;

public interface BookmarkDao {

    /**
     * A null chapterId matches no rows, because SQL equality with NULL is never true.
     */
    Object getBookmarksForChapter(String chapterId, h.h.d_2<? super List<BookmarkEntity>> continuation);

    Object insertBookmark(BookmarkEntity bookmarkEntity, h.h.d_2<? super f_2> continuation) throws Exception;

    Object deleteBookmark(int bookmarkId, h.h.d_2<? super f_2> continuation) throws Exception;

}
