/*
 * Wraps the audiobook and bookmark DAOs in suspend methods. Each method makes one DAO call, or one
 * per element when inserting a list, and catches any Exception it throws. Only deleteAllAudios
 * reports the outcome, as a Boolean.
 */
package app.data.repository

import app.audiobook.AudiobooksEntity
import app.audiobook.BookmarkEntity
import app.audiobook.data.AudiobookDao
import app.audiobook.data.BookmarkDao

class AudioRepository(val audiobooksDao: AudiobookDao, val audiobookBookmarksDao: BookmarkDao) {
    suspend fun updateDownloadStatus(status: Int, id: String){
        try {
            audiobooksDao.updateDownloadStatus(status, id)
        } catch (e: Exception) {

        }
    }
    suspend fun updateBookmarkStatus(status: Int, id: String){
        try {
            audiobooksDao.updateBookmarkStatus(status, id)
        } catch (e: Exception) {

        }
    }
    /**
     * Deleting here only resets the audiobook's download status through the DAO.
     */
    suspend fun deleteAnAudio(id: String){
        try {
            audiobooksDao.resetDownloadStatus(id)
        } catch (e: Exception){

        }
    }
    /**
     * Returns true once the reset finishes, and false if it threw an Exception.
     */
    suspend fun deleteAllAudios(): Boolean{
        try {
            audiobooksDao.resetAllDownloadStatuses()
            return true
        }catch (e: Exception){
            return false
        }
    }
    /**
     * The loop stops at the first insert that throws, so later audiobooks in the list are not
     * attempted.
     */
    suspend fun insertNewAudiobooks(list: List<AudiobooksEntity>){
        try{
            for (audiobook in list){
                audiobooksDao.insertAudiobook(audiobook)
            }
        }catch (e: Exception){

        }
    }
    suspend fun insertBookmark(bookmark: BookmarkEntity){
        try{
            audiobookBookmarksDao.insertBookmark(bookmark)
        } catch (e: Exception){

        }
    }
    suspend fun deleteBookmark(bookmarkId: Int){
        try{
            audiobookBookmarksDao.deleteBookmark(bookmarkId)
        } catch (e: Exception){
        }
    }
}
