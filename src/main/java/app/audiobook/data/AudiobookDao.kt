/*
 * Declares data access for the audiobook table: inserting a chapter, reading chapters as one-shot
 * lists or as Flows, and changing a chapter's download or bookmark status by its string id.
 */
package app.audiobook.data

import app.audiobook.AudiobooksEntity

import kotlinx.coroutines.flow.Flow

interface AudiobookDao {

    @Throws(Exception::class)
    suspend fun insertAudiobook(audiobooksEntity: AudiobooksEntity): Long

    /**
     * Results also include the row with numericId 1, whatever its downloadStatus.
     */
    fun getAudiobooksByDownloadStatus(downloadStatus: Int): Flow<List<AudiobooksEntity>>

    suspend fun getNotDownloadedAudiobooks(): List<AudiobooksEntity>

    /**
     * Leaves out rows with downloadStatus 3 and the row with numericId 1.
     */
    fun getVisibleAudiobooks(): Flow<List<AudiobooksEntity>>

    /**
     * Ids come back as strings, the same id type that updateDownloadStatus takes.
     */
    suspend fun getDownloadingIds(): List<String>

    fun getAllAudiobooks(): Flow<List<AudiobooksEntity>>

    @Throws(Exception::class)
    suspend fun updateDownloadStatus(downloadStatus: Int, id: String)

    /**
     * Sets downloadStatus to 0, the value getNotDownloadedAudiobooks selects. A null id changes
     * nothing.
     */
    @Throws(Exception::class)
    suspend fun resetDownloadStatus(id: String?)

    @Throws(Exception::class)
    suspend fun updateBookmarkStatus(bookmarkStatus: Int, id: String)

    @Throws(Exception::class)
    suspend fun resetAllDownloadStatuses()

}
