/*
 * Stores, deletes and reads bookmark rows in AudiobookBookmarks through Room, implementing the
 * BookmarkDao interface. Both writes are suspending calls run by CoroutinesRoom.execute with
 * inTransaction set. The insert goes through an insertion adapter and the delete through a
 * reusable shared statement. The read is a one-shot suspending query for a single chapter; it maps
 * each row to BookmarkEntity by column name and releases its statement when the run ends.
 */
package app.audiobook.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.audiobook.BookmarkEntity;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each write binds and runs its statement between database.beginTransaction() and database.endTransaction(), and endTransaction() is
 * reached on every path.
 */
public final class BookmarkDaoImpl implements BookmarkDao {
    /**
     * The Room database used for the transactions and the query. The adapter and the shared
     * statement are built against it as well.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<BookmarkEntity> bookmarkInsertionAdapter;

    /**
     * A compiled delete reused across calls. It is acquired and bound per call and released in
     * finally so the next call can take it.
     */
    public final SharedSQLiteStatement deleteBookmarkStatement;

    public BookmarkDaoImpl(RoomDatabase database) {
        this.database = database;
        this.bookmarkInsertionAdapter = new EntityInsertionAdapter<BookmarkEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bookmarkId of 0 into NULL and passes any other value
                // through: 0 becomes NULL, 7 stays 7. With OR ABORT, a constraint conflict throws
                // and the insert is undone.
                return "INSERT OR ABORT INTO `AudiobookBookmarks` (`id`,`chapterId`,`bookmarkName`,`position`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BookmarkEntity value) {
                // bookmarkId and position are primitives and are bound as numbers on every call.
                // chapterId and bookmarkName may be null and are then bound as SQL NULL.
                stmt.bindLong(1, value.bookmarkId);
                if (value.chapterId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.chapterId);
                }
                if (value.bookmarkName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.bookmarkName);
                }
                stmt.bindLong(4, value.position);
            }
        };
        this.deleteBookmarkStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE from AudiobookBookmarks where id =?";
            }
        };
    }

    /**
     * Adds one bookmark and hands back only Unit. Unlike insertAudiobook, no row id is returned.
     */
    @Override
    public Object insertBookmark(BookmarkEntity bookmarkEntity,
            Continuation<? super Unit> continuation) throws Exception {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // If the insert throws, database.setTransactionSuccessful() is skipped, and the finally block still
                    // reaches database.endTransaction().
                    bookmarkInsertionAdapter.insert(bookmarkEntity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes the row whose id equals bookmarkId. An id with no row deletes nothing and raises no
     * error.
     */
    @Override
    public Object deleteBookmark(int bookmarkId, Continuation<? super Unit> continuation) throws
            Exception {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Binding happens before database.beginTransaction(). Only execution runs between beginTransaction() and endTransaction().
                SupportSQLiteStatement _stmt = deleteBookmarkStatement.acquire();
                _stmt.bindLong(1, bookmarkId);
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Releasing in finally frees the statement even when the delete throws.
                    deleteBookmarkStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * A one-shot list of bookmarks for one chapter. A null chapterId is bound as NULL, and
     * "chapterId = NULL" is never true, so the result is an empty list.
     */
    @Override
    public Object getBookmarksForChapter(String chapterId,
            Continuation<? super List<BookmarkEntity>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from AudiobookBookmarks where chapterId =?", 1);
        if (chapterId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, chapterId);
        }
        // Lets Room cancel the running query if the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<BookmarkEntity>>() {
            @Override
            public List<BookmarkEntity> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Looked up by name because the query selects *. getColumnIndexOrThrow throws
                    // if a column is absent.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
                    final int _cursorIndexOfBookmarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkName");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final List<BookmarkEntity> _result = new ArrayList<BookmarkEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BookmarkEntity _item;
                        final int _tmpBookmarkId;
                        // id and position are read with getInt and no isNull check, since the
                        // entity takes primitive ints.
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
                        // The argument order matches the constructor's parameters: id, chapterId,
                        // bookmarkName, position.
                        _item = new BookmarkEntity(_tmpBookmarkId,_tmpChapterId,_tmpBookmarkName,_tmpPosition);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The statement is released after the cursor closes because it serves this
                    // single run only.
                    _statement.release();
                }
            }
        }, continuation);
    }
}
