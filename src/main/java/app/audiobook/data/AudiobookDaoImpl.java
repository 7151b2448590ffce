package app.audiobook.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.audiobook.AudiobooksEntity;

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
 * Queries returning i.a.b2.b_2 keep their statement for repeated runs and release it in
 * finalize(). One-shot queries release theirs in finally.
 */
public final class AudiobookDaoImpl implements AudiobookDao {
    public final n database;

    public final j<AudiobooksEntity> audiobookInsertionAdapter;

    public final r updateDownloadStatusStatement;

    public final r updateBookmarkStatement;

    public final r resetDownloadStatusStatement;

    public final r resetAllDownloadStatusStatement;

    public AudiobookDaoImpl(n database) {
        this.database = database;
        this.audiobookInsertionAdapter = new j<AudiobooksEntity>(database) {
            @Override
            public String c() {
                // OR IGNORE: a row that violates a constraint is skipped without an error, and any
                // existing row keeps its downloadStatus and isBookmarked.
                return "INSERT OR IGNORE INTO `Audiobooks` (`id`,`title`,`playTime`,`downloadStatus`,`isBookmarked`,`numericId`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void e(f_2 stmt, AudiobooksEntity value) {
                // Indexes follow the column list: 1 id, 2 title, 3 playTime, 4 downloadStatus, 5
                // isBookmarked, 6 numericId. Null strings bind as SQL NULL.
                if (value.id == null) {
                    stmt.z(1);
                } else {
                    stmt.m(1, value.id);
                }
                if (value.title == null) {
                    stmt.z(2);
                } else {
                    stmt.m(2, value.title);
                }
                if (value.playTime == null) {
                    stmt.z(3);
                } else {
                    stmt.m(3, value.playTime);
                }
                // The int fields are always bound, so a value of 0 is stored as 0, not NULL.
                stmt.n(4, value.downloadStatus);
                stmt.n(5, value.isBookmarked);
                stmt.n(6, value.numericId);
            }
        };
        this.updateDownloadStatusStatement = new r(database) {
            @Override
            public String c() {
                // updateDownloadStatus must bind the status at index 1 and the id at index 2 to
                // match this order.
                return "Update Audiobooks set downloadStatus = ? where id = ?";
            }
        };
        this.updateBookmarkStatement = new r(database) {
            @Override
            public String c() {
                return "Update Audiobooks set isBookmarked = ? where id = ?";
            }
        };
        this.resetDownloadStatusStatement = new r(database) {
            @Override
            public String c() {
                // The status is fixed at 0 in the SQL, so only the id is bound, at index 1.
                return "UPDATE Audiobooks set downloadStatus = 0 where id = ?";
            }
        };
        this.resetAllDownloadStatusStatement = new r(database) {
            @Override
            public String c() {
                // No WHERE clause. Every row goes back to downloadStatus 0, including numericId 1
                // and rows with status 3.
                return "UPDATE Audiobooks set downloadStatus = 0";
            }
        };
    }

    @Override
    public Object insertAudiobook(AudiobooksEntity audiobooksEntity,
            h.h.d_2<? super Long> continuation) throws Exception {
        return g_2.c(database, true, () -> {
                database.c();
                try {
                    // Here the statement is taken inside the c()/f() pair. The update methods
                    // instead take and bind theirs before c().
                    final f_2 _stmt = audiobookInsertionAdapter.a();
                    final long _result;
                    try {
                        audiobookInsertionAdapter.e(_stmt, audiobooksEntity);
                        _result = _stmt.G();
                    } catch (Throwable _error) {
                        // On a bind or execute failure, the statement goes to d() before the
                        // rethrow. database.n() is then skipped, and the outer finally still
                        // reaches database.f().
                        audiobookInsertionAdapter.d(_stmt);
                        throw _error;
                    }
                    // Reached only on success, because the failure path has already handed the
                    // statement to d().
                    if (_stmt == audiobookInsertionAdapter.c) {
                        audiobookInsertionAdapter.a.set(false);
                    }
                    // Runs only after execution succeeded and the statement handling above has
                    // finished.
                    database.n();
                    return _result;
                } finally {
                    database.f();
                }
            }, continuation);
    }

    @Override
    public Object updateDownloadStatus(int downloadStatus, String id,
            h.h.d_2<? super h.f_2> continuation) throws Exception {
        return g_2.c(database, true, new Callable<h.f_2>() {
            @Override
            public h.f_2 call() {
                // Taken and bound before database.c(). Only execution runs between c() and f().
                final f_2 _stmt = updateDownloadStatusStatement.a();
                _stmt.n(1, downloadStatus);
                // A null id binds NULL. Since id = NULL is never true in SQL, no row changes and
                // no error is raised.
                if (id == null) {
                    _stmt.z(2);
                } else {
                    _stmt.m(2, id);
                }
                database.c();
                try {
                    _stmt.s();
                    database.n();
                    return h.f_2.a;
                } finally {
                    database.f();
                    // Runs in finally, after database.f(), whether or not execution threw.
                    if (_stmt == updateDownloadStatusStatement.c) {
                        updateDownloadStatusStatement.a.set(false);
                    }
                }
            }
        }, continuation);
    }

    @Override
    public Object updateBookmarkStatus(int bookmarkStatus, String id,
            h.h.d_2<? super h.f_2> continuation) throws Exception {
        return g_2.c(database, true, new Callable<h.f_2>() {
            @Override
            public h.f_2 call() {
                final f_2 _stmt = updateBookmarkStatement.a();
                _stmt.n(1, bookmarkStatus);
                if (id == null) {
                    _stmt.z(2);
                } else {
                    _stmt.m(2, id);
                }
                database.c();
                try {
                    _stmt.s();
                    database.n();
                    return h.f_2.a;
                } finally {
                    database.f();
                    if (_stmt == updateBookmarkStatement.c) {
                        updateBookmarkStatement.a.set(false);
                    }
                }
            }
        }, continuation);
    }

    @Override
    public Object resetDownloadStatus(String id, h.h.d_2<? super h.f_2> continuation) throws
            Exception {
        return g_2.c(database, true, new Callable<h.f_2>() {
            @Override
            public h.f_2 call() {
                final f_2 _stmt = resetDownloadStatusStatement.a();
                if (id == null) {
                    _stmt.z(1);
                } else {
                    _stmt.m(1, id);
                }
                // No finally block here. database.f() is called explicitly on each path, before
                // that path's statement handling.
                database.c();
                final h.f_2 _unit;
                try {
                    _stmt.s();
                    database.n();
                    _unit = h.f_2.a;
                } catch (Throwable _error) {
                    database.f();
                    // On failure the statement goes to d() and the error is rethrown, so the
                    // success-path handling below is never reached.
                    resetDownloadStatusStatement.d(_stmt);
                    throw _error;
                }
                database.f();
                if (_stmt == resetDownloadStatusStatement.c) {
                    resetDownloadStatusStatement.a.set(false);
                }
                return _unit;
            }
        }, continuation);
    }

    @Override
    public Object resetAllDownloadStatuses(h.h.d_2<? super h.f_2> continuation) throws
            Exception {
        return g_2.c(database, true, new Callable<h.f_2>() {
            @Override
            public h.f_2 call() {
                // There are no parameters to bind, so the statement is used as taken.
                final f_2 _stmt = resetAllDownloadStatusStatement.a();
                database.c();
                final h.f_2 _unit;
                try {
                    _stmt.s();
                    database.n();
                    _unit = h.f_2.a;
                } catch (Throwable _error) {
                    database.f();
                    resetAllDownloadStatusStatement.d(_stmt);
                    throw _error;
                }
                database.f();
                if (_stmt == resetAllDownloadStatusStatement.c) {
                    resetAllDownloadStatusStatement.a.set(false);
                }
                return _unit;
            }
        }, continuation);
    }

    @Override
    public i.a.b2.b_2<List<AudiobooksEntity>> getVisibleAudiobooks() {
        // Status 3 and numericId 1 are excluded. The 0 passed to p.f is the placeholder count.
        final String _sql = "Select * from Audiobooks where downloadStatus != 3 AND numericId!=1";
        final p _statement = p.f(_sql, 0);
        // _statement is not released in call(). Every run of call() reuses it, and it is released
        // only in finalize().
        return g_2.a(database, false, new String[]{"Audiobooks"}, new Callable<List<AudiobooksEntity>>() {
            @Override
            public List<AudiobooksEntity> call() {
                final Cursor _cursor = d.t.v.b_2.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = d.o.c0.a.h(_cursor, "id");
                    final int _cursorIndexOfTitle = d.o.c0.a.h(_cursor, "title");
                    final int _cursorIndexOfPlayTime = d.o.c0.a.h(_cursor, "playTime");
                    final int _cursorIndexOfDownloadStatus = d.o.c0.a.h(_cursor, "downloadStatus");
                    final int _cursorIndexOfIsBookmarked = d.o.c0.a.h(_cursor, "isBookmarked");
                    final int _cursorIndexOfNumericId = d.o.c0.a.h(_cursor, "numericId");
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
                _statement.g();
            }
        });
    }

    @Override
    public Object getDownloadingIds(h.h.d_2<? super List<String>> continuation) {
        // Status 1 or 2 only. Rows with any other status, including 0 and 3, are not returned.
        final String _sql = "Select id from Audiobooks where downloadStatus = 1 OR downloadStatus = 2";
        final p _statement = p.f(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return g_2.b(database, false, _cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() {
                final Cursor _cursor = d.t.v.b_2.b(database, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        // Column 0 is id, the only selected column. A NULL id is added to the list
                        // as null.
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
                    // Released in finally because this statement serves a single call.
                    _statement.g();
                }
            }
        }, continuation);
    }

    @Override
    public Object getNotDownloadedAudiobooks(h.h.d_2<? super List<AudiobooksEntity>> continuation) {
        // Status 0 only, the value both reset methods write.
        final String _sql = "Select * from Audiobooks where downloadStatus = 0";
        final p _statement = p.f(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return g_2.b(database, false, _cancellationSignal, new Callable<List<AudiobooksEntity>>() {
            @Override
            public List<AudiobooksEntity> call() {
                final Cursor _cursor = d.t.v.b_2.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = d.o.c0.a.h(_cursor, "id");
                    final int _cursorIndexOfTitle = d.o.c0.a.h(_cursor, "title");
                    final int _cursorIndexOfPlayTime = d.o.c0.a.h(_cursor, "playTime");
                    final int _cursorIndexOfDownloadStatus = d.o.c0.a.h(_cursor, "downloadStatus");
                    final int _cursorIndexOfIsBookmarked = d.o.c0.a.h(_cursor, "isBookmarked");
                    final int _cursorIndexOfNumericId = d.o.c0.a.h(_cursor, "numericId");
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
                    _statement.g();
                }
            }
        }, continuation);
    }

    @Override
    public i.a.b2.b_2<List<AudiobooksEntity>> getAudiobooksByDownloadStatus(int downloadStatus) {
        // numericId 1 is always included, whatever status is requested. getVisibleAudiobooks
        // excludes that same row.
        final String _sql = "Select * from Audiobooks where downloadStatus = ? or numericId=1";
        final p _statement = p.f(_sql, 1);
        // Bound once when the method is called, so every later run of call() uses the same status.
        _statement.n(1, downloadStatus);
        return g_2.a(database, false, new String[]{"Audiobooks"}, new Callable<List<AudiobooksEntity>>() {
            @Override
            public List<AudiobooksEntity> call() {
                final Cursor _cursor = d.t.v.b_2.b(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, so the SELECT * column
                    // order does not matter.
                    final int _cursorIndexOfId = d.o.c0.a.h(_cursor, "id");
                    final int _cursorIndexOfTitle = d.o.c0.a.h(_cursor, "title");
                    final int _cursorIndexOfPlayTime = d.o.c0.a.h(_cursor, "playTime");
                    final int _cursorIndexOfDownloadStatus = d.o.c0.a.h(_cursor, "downloadStatus");
                    final int _cursorIndexOfIsBookmarked = d.o.c0.a.h(_cursor, "isBookmarked");
                    final int _cursorIndexOfNumericId = d.o.c0.a.h(_cursor, "numericId");
                    // Sized to the row count. No matching rows give an empty list, never null.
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
                        // Argument order must match the constructor: id, title, playTime,
                        // downloadStatus, isBookmarked, numericId.
                        _item = new AudiobooksEntity(_tmpId,_tmpTitle,_tmpPlayTime,_tmpDownloadStatus,_tmpIsBookmarked,_tmpNumericId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Released here rather than in call() because the statement stays bound for every run.
            @Override
            public void finalize() {
                _statement.g();
            }
        });
    }

    @Override
    public i.a.b2.b_2<List<AudiobooksEntity>> getAllAudiobooks() {
        // No filter, so this includes the numericId 1 and status 3 rows that getVisibleAudiobooks
        // hides.
        final String _sql = "Select * from Audiobooks";
        final p _statement = p.f(_sql, 0);
        return g_2.a(database, false, new String[]{"Audiobooks"}, new Callable<List<AudiobooksEntity>>() {
            @Override
            public List<AudiobooksEntity> call() {
                final Cursor _cursor = d.t.v.b_2.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = d.o.c0.a.h(_cursor, "id");
                    final int _cursorIndexOfTitle = d.o.c0.a.h(_cursor, "title");
                    final int _cursorIndexOfPlayTime = d.o.c0.a.h(_cursor, "playTime");
                    final int _cursorIndexOfDownloadStatus = d.o.c0.a.h(_cursor, "downloadStatus");
                    final int _cursorIndexOfIsBookmarked = d.o.c0.a.h(_cursor, "isBookmarked");
                    final int _cursorIndexOfNumericId = d.o.c0.a.h(_cursor, "numericId");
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
                _statement.g();
            }
        });
    }
}
