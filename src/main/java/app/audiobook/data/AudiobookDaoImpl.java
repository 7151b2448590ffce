/*
 * Stores and reads audiobook rows in the Audiobooks table through Room, implementing the
 * AudiobookDao interface. Each write is a suspending call handed to CoroutinesRoom.execute with
 * inTransaction set, and it wraps one statement in a begin, mark-successful, end transaction.
 * Reads come in two forms: Flow queries, which Room re-runs whenever the Audiobooks table changes,
 * and one-shot suspending queries that carry a CancellationSignal. The queries that return whole
 * rows all map columns to AudiobooksEntity by column name. The database and the statement objects
 * built in the constructor are the only state the methods share.
 */
package app.audiobook.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.audiobook.AudiobooksEntity;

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
 * Queries returning Flow keep their statement for repeated runs and release it in
 * finalize(). One-shot queries release theirs in finally.
 */
public final class AudiobookDaoImpl implements AudiobookDao {
    /**
     * The single Room database behind every statement, transaction and query below. The Flow
     * queries also hand it to createFlow so Room can watch the Audiobooks table through it.
     */
    public final RoomDatabase database;

    /**
     * Builds and binds the insert statement for AudiobooksEntity. In this class only
     * insertAudiobook uses it.
     */
    public final EntityInsertionAdapter<AudiobooksEntity> audiobookInsertionAdapter;

    /**
     * Compiled once and reused across calls. Each write acquires it, binds its placeholders, runs
     * it, and must release it afterwards so a later call can take it again.
     */
    public final SharedSQLiteStatement updateDownloadStatusStatement;

    /**
     * Follows the same acquire, bind, run, release cycle as the download-status statement, but
     * writes the isBookmarked column.
     */
    public final SharedSQLiteStatement updateBookmarkStatement;

    /**
     * Writes a fixed 0 into downloadStatus, so only the id placeholder is bound.
     */
    public final SharedSQLiteStatement resetDownloadStatusStatement;

    /**
     * Has no placeholders and no WHERE clause, so it is acquired and run without any binding and
     * touches every row.
     */
    public final SharedSQLiteStatement resetAllDownloadStatusStatement;

    /**
     * Only creates the statement objects. Each one's SQL comes from createQuery, and nothing runs
     * against the database here.
     */
    public AudiobookDaoImpl(RoomDatabase database) {
        this.database = database;
        this.audiobookInsertionAdapter = new EntityInsertionAdapter<AudiobooksEntity>(database) {
            @Override
            public String createQuery() {
                // With OR IGNORE, an insert that hits a constraint conflict is skipped silently
                // instead of throwing, and the existing row stays unchanged. The column order here
                // fixes the 1-based bind positions used in bind below.
                return "INSERT OR IGNORE INTO `Audiobooks` (`id`,`title`,`playTime`,`downloadStatus`,`isBookmarked`,`numericId`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AudiobooksEntity value) {
                // The three text fields may be null and are then bound as SQL NULL. The three int
                // fields are primitives and are bound with bindLong on every call. Example: id "a"
                // with a null title binds position 1 to "a" and position 2 to NULL.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                if (value.playTime == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.playTime);
                }
                stmt.bindLong(4, value.downloadStatus);
                stmt.bindLong(5, value.isBookmarked);
                stmt.bindLong(6, value.numericId);
            }
        };
        this.updateDownloadStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "Update Audiobooks set downloadStatus = ? where id = ?";
            }
        };
        this.updateBookmarkStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "Update Audiobooks set isBookmarked = ? where id = ?";
            }
        };
        this.resetDownloadStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE Audiobooks set downloadStatus = 0 where id = ?";
            }
        };
        this.resetAllDownloadStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE Audiobooks set downloadStatus = 0";
            }
        };
    }

    /**
     * Returns through the coroutine machinery. The value the continuation finally receives is the
     * Long produced inside the callable.
     */
    @Override
    public Object insertAudiobook(AudiobooksEntity audiobooksEntity,
            Continuation<? super Long> continuation) throws Exception {
        return CoroutinesRoom.execute(database, true, () -> {
                database.beginTransaction();
                try {
                    final long _result = audiobookInsertionAdapter.insertAndReturnId(audiobooksEntity);
                    // Runs only after the insert succeeded.
                    database.setTransactionSuccessful();
                    // The id from insertAndReturnId becomes the result of the suspend call.
                    return _result;
                } finally {
                    // endTransaction commits only if setTransactionSuccessful was reached. If the
                    // insert threw, the transaction is rolled back.
                    database.endTransaction();
                }
            }, continuation);
    }

    /**
     * Sets downloadStatus on the row whose id matches. A null id is bound as NULL, and "id = NULL"
     * is never true in SQL, so in that case no row changes. The caller gets Unit, not a count.
     */
    @Override
    public Object updateDownloadStatus(int downloadStatus, String id,
            Continuation<? super Unit> continuation) throws Exception {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Taken and bound before database.beginTransaction(). Only execution runs between beginTransaction() and endTransaction().
                final SupportSQLiteStatement _stmt = updateDownloadStatusStatement.acquire();
                // Position 1 is the new status and position 2 is the id, matching the order of the
                // ? marks in the UPDATE.
                _stmt.bindLong(1, downloadStatus);
                if (id == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, id);
                }
                database.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of changed rows, which is discarded
                    // here. An unknown id changes zero rows and raises no error.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Runs in finally, after database.endTransaction(), whether or not execution threw.
                    updateDownloadStatusStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Has the same shape as updateDownloadStatus but writes isBookmarked. The int is stored as
     * given, with no check that it is 0 or 1.
     */
    @Override
    public Object updateBookmarkStatus(int bookmarkStatus, String id,
            Continuation<? super Unit> continuation) throws Exception {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = updateBookmarkStatement.acquire();
                _stmt.bindLong(1, bookmarkStatus);
                if (id == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, id);
                }
                // As in the other updates, binding is finished before the transaction starts.
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Releasing in finally frees the shared statement for the next call even when
                    // the update threw.
                    updateBookmarkStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Puts one row's downloadStatus back to 0, the value getNotDownloadedAudiobooks selects on. A
     * null id matches no row.
     */
    @Override
    public Object resetDownloadStatus(String id, Continuation<? super Unit> continuation) throws
            Exception {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = resetDownloadStatusStatement.acquire();
                if (id == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, id);
                }
                // No finally block here. database.endTransaction() is called explicitly on each path, before
                // that path's statement handling.
                database.beginTransaction();
                final Unit _unit;
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    _unit = Unit.INSTANCE;
                } catch (Throwable _error) {
                    database.endTransaction();
                    // On failure the statement is released and the error is rethrown, so the
                    // success-path handling below is never reached.
                    resetDownloadStatusStatement.release(_stmt);
                    throw _error;
                }
                // On success the commit happens first and the statement is released afterwards,
                // the same order as the failure path.
                database.endTransaction();
                resetDownloadStatusStatement.release(_stmt);
                return _unit;
            }
        }, continuation);
    }

    /**
     * Sets downloadStatus to 0 in every row at once. Example: rows with statuses 1, 2 and 3 all
     * become 0, and getNotDownloadedAudiobooks then returns each of them.
     */
    @Override
    public Object resetAllDownloadStatuses(Continuation<? super Unit> continuation) throws
            Exception {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = resetAllDownloadStatusStatement.acquire();
                database.beginTransaction();
                final Unit _unit;
                try {
                    // One statement inside one transaction, so either every row is reset or, on
                    // failure, none is.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    _unit = Unit.INSTANCE;
                } catch (Throwable _error) {
                    database.endTransaction();
                    resetAllDownloadStatusStatement.release(_stmt);
                    throw _error;
                }
                database.endTransaction();
                resetAllDownloadStatusStatement.release(_stmt);
                return _unit;
            }
        }, continuation);
    }

    /**
     * Emits a new list each time Room reports a change to Audiobooks. Under SQL comparison rules,
     * a row whose downloadStatus or numericId is NULL is also left out, because != against NULL is
     * not true. Example: rows with statuses 0, 1, 2 and 3 and numericId 5 give the first three.
     */
    @Override
    public Flow<List<AudiobooksEntity>> getVisibleAudiobooks() {
        // Status 3 and numericId 1 are excluded. The 0 passed to acquire is the placeholder count.
        final String _sql = "Select * from Audiobooks where downloadStatus != 3 AND numericId!=1";
        // Acquired once when the flow is built, not once per emission. Every re-run of the query
        // below reads through this same object.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means the query runs outside a transaction. The table-name array tells Room which
        // table's changes trigger a re-run.
        return CoroutinesRoom.createFlow(database, false, new String[]{"Audiobooks"}, new Callable<List<AudiobooksEntity>>() {
            @Override
            public List<AudiobooksEntity> call() {
                // Each emission opens a fresh cursor on the shared statement. The finally block
                // closes that cursor even if mapping throws, while the statement stays for the
                // next run.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are looked up by name because the query uses Select *. A missing
                    // column throws here rather than reading the wrong one.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
                    final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
                    final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
                    final int _cursorIndexOfNumericId = CursorUtil.getColumnIndexOrThrow(_cursor, "numericId");
                    // Pre-sized to the row count. An empty result gives an empty list, not null.
                    final List<AudiobooksEntity> _result = new ArrayList<AudiobooksEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AudiobooksEntity _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpPlayTime;
                        if (_cursor.isNull(_cursorIndexOfPlayTime)) {
                            _tmpPlayTime = null;
                        } else {
                            _tmpPlayTime = _cursor.getString(_cursorIndexOfPlayTime);
                        }
                        // The int columns are read with getInt and no isNull check, since the
                        // entity takes primitive ints.
                        final int _tmpDownloadStatus;
                        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                        final int _tmpIsBookmarked;
                        _tmpIsBookmarked = _cursor.getInt(_cursorIndexOfIsBookmarked);
                        final int _tmpNumericId;
                        _tmpNumericId = _cursor.getInt(_cursorIndexOfNumericId);
                        // The argument order matches the constructor's parameters: id, title,
                        // playTime, downloadStatus, isBookmarked, numericId.
                        _item = new AudiobooksEntity(_tmpId,_tmpTitle,_tmpPlayTime,_tmpDownloadStatus,_tmpIsBookmarked,_tmpNumericId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * A one-shot read of ids whose status is 1 or 2, with no change tracking. Example: ids a, b, c
     * and d with statuses 0, 1, 2 and 3 give [b, c].
     */
    @Override
    public Object getDownloadingIds(Continuation<? super List<String>> continuation) {
        final String _sql = "Select id from Audiobooks where downloadStatus = 1 OR downloadStatus = 2";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Passing this signal lets Room cancel the running query when the calling coroutine is
        // cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        // Only one column is selected, so index 0 is id. A NULL id is added to the
                        // list as a null entry.
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released right after the cursor closes, because this statement serves a
                    // single run.
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * A one-shot read of rows with downloadStatus 0, the value both reset methods write.
     */
    @Override
    public Object getNotDownloadedAudiobooks(Continuation<? super List<AudiobooksEntity>> continuation) {
        final String _sql = "Select * from Audiobooks where downloadStatus = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<AudiobooksEntity>>() {
            @Override
            public List<AudiobooksEntity> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
                    final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
                    final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
                    final int _cursorIndexOfNumericId = CursorUtil.getColumnIndexOrThrow(_cursor, "numericId");
                    // The rows are mapped exactly as in getVisibleAudiobooks, by column name.
                    final List<AudiobooksEntity> _result = new ArrayList<AudiobooksEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AudiobooksEntity _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpPlayTime;
                        if (_cursor.isNull(_cursorIndexOfPlayTime)) {
                            _tmpPlayTime = null;
                        } else {
                            _tmpPlayTime = _cursor.getString(_cursorIndexOfPlayTime);
                        }
                        final int _tmpDownloadStatus;
                        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                        final int _tmpIsBookmarked;
                        _tmpIsBookmarked = _cursor.getInt(_cursorIndexOfIsBookmarked);
                        final int _tmpNumericId;
                        _tmpNumericId = _cursor.getInt(_cursorIndexOfNumericId);
                        _item = new AudiobooksEntity(_tmpId,_tmpTitle,_tmpPlayTime,_tmpDownloadStatus,_tmpIsBookmarked,_tmpNumericId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The statement is released here because nothing re-runs this query.
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * A flow of rows in the given status plus any row with numericId 1, whatever its status;
     * getVisibleAudiobooks excludes that numericId. Example: with status 2, rows (status 2,
     * numericId 4), (status 0, numericId 1) and (status 0, numericId 7) give the first two.
     */
    @Override
    public Flow<List<AudiobooksEntity>> getAudiobooksByDownloadStatus(int downloadStatus) {
        final String _sql = "Select * from Audiobooks where downloadStatus = ? or numericId=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Bound once, before the flow exists, so every re-run filters on the same status. A
        // different status needs a new call and a new flow.
        _statement.bindLong(1, downloadStatus);
        return CoroutinesRoom.createFlow(database, false, new String[]{"Audiobooks"}, new Callable<List<AudiobooksEntity>>() {
            @Override
            public List<AudiobooksEntity> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
                    final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
                    final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
                    final int _cursorIndexOfNumericId = CursorUtil.getColumnIndexOrThrow(_cursor, "numericId");
                    final List<AudiobooksEntity> _result = new ArrayList<AudiobooksEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AudiobooksEntity _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpPlayTime;
                        if (_cursor.isNull(_cursorIndexOfPlayTime)) {
                            _tmpPlayTime = null;
                        } else {
                            _tmpPlayTime = _cursor.getString(_cursorIndexOfPlayTime);
                        }
                        final int _tmpDownloadStatus;
                        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                        final int _tmpIsBookmarked;
                        _tmpIsBookmarked = _cursor.getInt(_cursorIndexOfIsBookmarked);
                        final int _tmpNumericId;
                        _tmpNumericId = _cursor.getInt(_cursorIndexOfNumericId);
                        _item = new AudiobooksEntity(_tmpId,_tmpTitle,_tmpPlayTime,_tmpDownloadStatus,_tmpIsBookmarked,_tmpNumericId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run. The bound statement must survive for
                    // later emissions.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * A flow of every row with no filter. It re-emits the whole table after each change to
     * Audiobooks.
     */
    @Override
    public Flow<List<AudiobooksEntity>> getAllAudiobooks() {
        final String _sql = "Select * from Audiobooks";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"Audiobooks"}, new Callable<List<AudiobooksEntity>>() {
            @Override
            public List<AudiobooksEntity> call() {
                // Follows the same cursor-per-emission, shared-statement pattern as the other Flow
                // queries.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
                    final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
                    final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
                    final int _cursorIndexOfNumericId = CursorUtil.getColumnIndexOrThrow(_cursor, "numericId");
                    final List<AudiobooksEntity> _result = new ArrayList<AudiobooksEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AudiobooksEntity _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpPlayTime;
                        if (_cursor.isNull(_cursorIndexOfPlayTime)) {
                            _tmpPlayTime = null;
                        } else {
                            _tmpPlayTime = _cursor.getString(_cursorIndexOfPlayTime);
                        }
                        final int _tmpDownloadStatus;
                        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                        final int _tmpIsBookmarked;
                        _tmpIsBookmarked = _cursor.getInt(_cursorIndexOfIsBookmarked);
                        final int _tmpNumericId;
                        _tmpNumericId = _cursor.getInt(_cursorIndexOfNumericId);
                        _item = new AudiobooksEntity(_tmpId,_tmpTitle,_tmpPlayTime,_tmpDownloadStatus,_tmpIsBookmarked,_tmpNumericId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
