package app.audiobook.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.audiobook.BookmarkEntity;

import d.t.g_2;
import d.t.j;
import d.t.n;
import d.t.p;
import d.t.r;
import d.v.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each write binds and runs its statement between database.c() and database.f(), and f() is
 * reached on every path.
 */
public final class BookmarkDaoImpl implements BookmarkDao {
    public final n database;

    public final j<BookmarkEntity> bookmarkInsertionAdapter;

    public final r deleteBookmarkStatement;

    public BookmarkDaoImpl(n database) {
        this.database = database;
        this.bookmarkInsertionAdapter = new j<BookmarkEntity>(database) {
            @Override
            public String c() {
                // nullif(?, 0) stores NULL instead of an id of 0, so a new BookmarkEntity with
                // bookmarkId 0 never inserts an explicit 0. OR ABORT makes a conflicting row fail
                // the insert rather than replace the existing one.
                return "INSERT OR ABORT INTO `AudiobookBookmarks` (`id`,`chapterId`,`bookmarkName`,`position`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void e(f_2 stmt, BookmarkEntity value) {
                // Placeholder indexes follow the column list: 1 id, 2 chapterId, 3 bookmarkName, 4
                // position.
                stmt.n(1, value.bookmarkId);
                // Null strings are bound as SQL NULL rather than passed to the string binder.
                if (value.chapterId == null) {
                    stmt.z(2);
                } else {
                    stmt.m(2, value.chapterId);
                }
                if (value.bookmarkName == null) {
                    stmt.z(3);
                } else {
                    stmt.m(3, value.bookmarkName);
                }
                stmt.n(4, value.position);
            }
        };
        this.deleteBookmarkStatement = new r(database) {
            @Override
            public String c() {
                return "DELETE from AudiobookBookmarks where id =?";
            }
        };
    }

    @Override
    public Object insertBookmark(BookmarkEntity bookmarkEntity,
            h.h.d_2<? super h.f_2> continuation) throws Exception {
        return g_2.c(database, true, new Callable<h.f_2>() {
            @Override
            public h.f_2 call() {
                database.c();
                try {
                    // If the insert throws, database.n() is skipped, and the finally block still
                    // reaches database.f().
                    bookmarkInsertionAdapter.f(bookmarkEntity);
                    database.n();
                    return h.f_2.a;
                } finally {
                    database.f();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteBookmark(int bookmarkId, h.h.d_2<? super h.f_2> continuation) throws
            Exception {
        return g_2.c(database, true, new Callable<h.f_2>() {
            @Override
            public h.f_2 call() {
                // Binding happens before database.c(). Only execution runs between c() and f().
                f_2 _stmt = deleteBookmarkStatement.a();
                _stmt.n(1, bookmarkId);
                database.c();
                try {
                    _stmt.s();
                    database.n();
                    return h.f_2.a;
                } finally {
                    database.f();
                    if (_stmt == deleteBookmarkStatement.c) {
                        deleteBookmarkStatement.a.set(false);
                    }
                }
            }
        }, continuation);
    }

    @Override
    public Object getBookmarksForChapter(String chapterId,
            h.h.d_2<? super List<BookmarkEntity>> continuation) {
        // The 1 is the number of ? placeholders. A null chapterId binds NULL, and chapterId = NULL
        // matches no rows, so the result is an empty list.
        final p _statement = p.f("Select * from AudiobookBookmarks where chapterId =?", 1);
        if (chapterId == null) {
            _statement.z(1);
        } else {
            _statement.m(1, chapterId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return g_2.b(database, false, _cancellationSignal, new Callable<List<BookmarkEntity>>() {
            @Override
            public List<BookmarkEntity> call() {
                final Cursor _cursor = d.t.v.b_2.b(database, _statement, false, null);
                try {
                    // Columns are found by name once per call, so the SELECT * column order does
                    // not matter.
                    final int _cursorIndexOfId = d.o.c0.a.h(_cursor, "id");
                    final int _cursorIndexOfChapterId = d.o.c0.a.h(_cursor, "chapterId");
                    final int _cursorIndexOfBookmarkName = d.o.c0.a.h(_cursor, "bookmarkName");
                    final int _cursorIndexOfPosition = d.o.c0.a.h(_cursor, "position");
                    // Sized to the row count up front. Zero rows yield an empty list, never null.
                    final List<BookmarkEntity> _result = new ArrayList<BookmarkEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BookmarkEntity _item;
                        final int _tmpBookmarkId;
                        _tmpBookmarkId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpChapterId;
                        if (_cursor.isNull(_cursorIndexOfChapterId)) {
                            _tmpChapterId = null;
                        } else {
                            _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
                        }
                        final String _tmpBookmarkName;
                        if (_cursor.isNull(_cursorIndexOfBookmarkName)) {
                            _tmpBookmarkName = null;
                        } else {
                            _tmpBookmarkName = _cursor.getString(_cursorIndexOfBookmarkName);
                        }
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        // Argument order must match the constructor: id, chapterId, bookmarkName,
                        // position.
                        _item = new BookmarkEntity(_tmpBookmarkId,_tmpChapterId,_tmpBookmarkName,_tmpPosition);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released after the cursor is closed. Each call to this method builds its own
                    // statement, so releasing it here is final.
                    _statement.g();
                }
            }
        }, continuation);
    }
}
