/*
 * Declares the Room database for this app, which hands out the bookmark and audiobook data access
 * objects.
 */
package org.talvalio.hazmat6.data.local_db;

import androidx.room.RoomDatabase;

import app.audiobook.data.AudiobookDao;
import app.audiobook.data.BookmarkDao;

public abstract class HazmatDatabase extends RoomDatabase {
    public abstract BookmarkDao bookmarkDao();
    public abstract AudiobookDao audiobookDao();

}
