/*
 * Room's concrete database for the audiobook and bookmark tables. createOpenHelper builds a
 * version-1 open helper whose delegate creates, drops and validates both tables and writes an
 * identity hash into room_master_table; Room compares that stored hash when the file is opened.
 * onOpen keeps the connection and starts the invalidation tracker, which watches both tables so
 * observers hear of writes. Each DAO getter builds its DAO once around this database, and
 * clearAllTables empties both tables in a single transaction away from the main thread.
 */
package org.talvalio.hazmat6.data.local_db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.audiobook.data.AudiobookDao;
import app.audiobook.data.AudiobookDaoImpl;
import app.audiobook.data.BookmarkDao;
import app.audiobook.data.BookmarkDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HazmatDatabase_Impl extends HazmatDatabase {
    /**
     * Each DAO is built lazily by its getter; volatile lets the unlocked first check see an
     * instance that another thread has fully constructed, without taking the lock on every call.
     */
    public volatile AudiobookDao audiobookDao;
    public volatile BookmarkDao bookmarkDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 given to the delegate is the schema version; Room checks the hash stored in
        // room_master_table against the first string after the delegate, and also accepts the
        // second.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            // creates both tables and the identity record
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column names, types, NOT NULL flags and primary keys here must match the
                // validation in onValidateSchema exactly, or it reports the table as mismatched.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Audiobooks` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `playTime` TEXT NOT NULL, `downloadStatus` INTEGER NOT NULL, `isBookmarked` INTEGER NOT NULL, `numericId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // AUTOINCREMENT makes SQLite give each new bookmark an id larger than any id used
                // before, so ids of deleted bookmarks are never handed out again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AudiobookBookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chapterId` TEXT NOT NULL, `bookmarkName` TEXT NOT NULL, `position` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room keeps a single row, id 42, that holds the schema identity hash; INSERT OR
                // REPLACE overwrites that row instead of adding a second one.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f82f01159c53836621fbdfef2d2f1e7')");
            }

            // drops both tables
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Audiobooks`");
                _db.execSQL("DROP TABLE IF EXISTS `AudiobookBookmarks`");
                // After the drop, every registered callback is told about the destructive
                // migration; the null check skips this step when no callback list is set.
                List<RoomDatabase.Callback> callbacks = HazmatDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        HazmatDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
                    }
                }
            }

            // Room's helper runs this after createAllTables on a fresh database, passing the new
            // database to each registered callback's onCreate.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                List<RoomDatabase.Callback> callbacks = HazmatDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        HazmatDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            // keeps the opened database and passes it to the callbacks
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored and the invalidation tracker is set up on it before the
                // callbacks run, so a callback's onOpen can already query and observe through this
                // database.
                HazmatDatabase_Impl.this.mDatabase = _db;
                HazmatDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<RoomDatabase.Callback> callbacks = HazmatDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        HazmatDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Called before migrations run; DBUtil drops any full-text-search sync triggers,
                // and because createInvalidationTracker registers no FTS shadow tables, this
                // schema adds none of its own.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // compares the expected tables with the ones found in the database
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column takes a name, a declared type, a NOT NULL flag, a position in the
                // primary key, a default value and its origin. The position is 1 for id, the only
                // key column, and 0 for every other column. The map capacities match the column
                // counts: 6 here and 4 for bookmarks.
                HashMap<String, TableInfo.Column> _columnsAudiobooks = new HashMap<String, TableInfo.Column>(6);
                _columnsAudiobooks.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsAudiobooks.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsAudiobooks.put("playTime", new TableInfo.Column("playTime", "TEXT", true, 0, null, 1));
                _columnsAudiobooks.put("downloadStatus", new TableInfo.Column("downloadStatus", "INTEGER", true, 0, null, 1));
                _columnsAudiobooks.put("isBookmarked", new TableInfo.Column("isBookmarked", "INTEGER", true, 0, null, 1));
                _columnsAudiobooks.put("numericId", new TableInfo.Column("numericId", "INTEGER", true, 0, null, 1));
                // No foreign keys or indices are expected here, so a table in the file that has
                // any of them fails the comparison.
                HashSet<TableInfo.ForeignKey> _foreignKeysAudiobooks = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesAudiobooks = new HashSet<TableInfo.Index>(0);
                TableInfo _infoAudiobooks = new TableInfo("Audiobooks", _columnsAudiobooks, _foreignKeysAudiobooks, _indicesAudiobooks);
                // TableInfo.read inspects the table as it actually exists in the file. On any
                // difference, a failed result is returned at once with the expected and found
                // descriptions, and Room raises an error with that text; the bookmarks table is
                // then not checked.
                TableInfo _existingAudiobooks = TableInfo.read(_db, "Audiobooks");
                if (!_infoAudiobooks.equals(_existingAudiobooks)) {
                    return new RoomOpenHelper.ValidationResult(false, "Audiobooks(org.talvalio.hazmat6.data.model.AudiobooksEntity).\n"
                            + " Expected:\n" + _infoAudiobooks + "\n"
                            + " Found:\n" + _existingAudiobooks);
                }
                // The same check is made for the bookmarks table; TableInfo has no notion of
                // AUTOINCREMENT, so only names, types, nullability and key positions are compared.
                HashMap<String, TableInfo.Column> _columnsAudiobookBookmarks = new HashMap<String, TableInfo.Column>(4);
                _columnsAudiobookBookmarks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsAudiobookBookmarks.put("chapterId", new TableInfo.Column("chapterId", "TEXT", true, 0, null, 1));
                _columnsAudiobookBookmarks.put("bookmarkName", new TableInfo.Column("bookmarkName", "TEXT", true, 0, null, 1));
                _columnsAudiobookBookmarks.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysAudiobookBookmarks = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesAudiobookBookmarks = new HashSet<TableInfo.Index>(0);
                TableInfo _infoAudiobookBookmarks = new TableInfo("AudiobookBookmarks", _columnsAudiobookBookmarks, _foreignKeysAudiobookBookmarks, _indicesAudiobookBookmarks);
                TableInfo _existingAudiobookBookmarks = TableInfo.read(_db, "AudiobookBookmarks");
                if (!_infoAudiobookBookmarks.equals(_existingAudiobookBookmarks)) {
                    return new RoomOpenHelper.ValidationResult(false, "AudiobookBookmarks(org.talvalio.hazmat6.data.model.AudiobookBookmarksEntity).\n"
                            + " Expected:\n" + _infoAudiobookBookmarks + "\n"
                            + " Found:\n" + _existingAudiobookBookmarks);
                }
                // Reached only when both tables match their expected shape.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5f82f01159c53836621fbdfef2d2f1e7", "d854515335f005fa84eb9c083850aaca");
        Context context = configuration.context;
        // The name is passed through unchanged; SupportSQLiteOpenHelper treats a null name as an
        // in-memory database.
        String name = configuration.name;
        // A missing context stops creation here with an IllegalArgumentException, before the
        // helper configuration is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).build();
        // The factory from the configuration picks the concrete helper; the RoomOpenHelper built
        // above receives its create, upgrade and open events.
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    public void clearAllTables() {
        // Unless main-thread queries were allowed when the database was built, this throws when it
        // is called on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction: if either throws, setTransactionSuccessful is
            // skipped and endTransaction in finally rolls back, so the two tables are emptied
            // together or not at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Audiobooks`");
            _db.execSQL("DELETE FROM `AudiobookBookmarks`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views are registered, so the tracker watches only the two
        // named tables and notifies observers of whichever one is written.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "Audiobooks", "AudiobookBookmarks");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Neither DAO needs type converters, so each DAO maps to an empty list.
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(AudiobookDao.class, Collections.emptyList());
        map.put(BookmarkDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public BookmarkDao bookmarkDao() {
        // Double-checked locking: the unlocked read serves calls after the first one, and the
        // re-check under the lock on this database keeps two racing threads from each building a
        // DAO.
        if (bookmarkDao != null) {
            return bookmarkDao;
        }
        synchronized (this) {
            if (bookmarkDao == null) {
                bookmarkDao = new BookmarkDaoImpl(this);
            }
            return bookmarkDao;
        }
    }

    @Override
    public AudiobookDao audiobookDao() {
        // Same pattern as bookmarkDao, using the same lock on this database.
        if (audiobookDao != null) {
            return audiobookDao;
        }
        synchronized (this) {
            if (audiobookDao == null) {
                audiobookDao = new AudiobookDaoImpl(this);
            }
            return audiobookDao;
        }
    }
}
