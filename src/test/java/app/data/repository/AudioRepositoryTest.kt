/*
 * Checks AudioRepository against a real Room HazmatDatabase under Robolectric: a database is built
 * before each test and closed after it, and the repository gets its two DAOs. Writes go through
 * the repository while reads go straight to the DAOs, so each test checks what actually landed in
 * the tables. The cases cover merging a repeated chapter list, the status filters of each query,
 * resetting statuses, and storing bookmarks per chapter.
 */
package app.data.repository

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.audiobook.AudiobooksEntity
import app.audiobook.BookmarkEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.talvalio.hazmat6.data.local_db.HazmatDatabase

@RunWith(RobolectricTestRunner::class)
class AudioRepositoryTest {
    private lateinit var db: HazmatDatabase
    private lateinit var repository: AudioRepository

    @Before
    fun open() {
        val context = RuntimeEnvironment.getApplication()
        db = Room.databaseBuilder(context, HazmatDatabase::class.java, "hazmat_db").build()
        repository = AudioRepository(db.audiobookDao(), db.bookmarkDao())
    }

    @After
    fun close() = db.close()

    /**
     * Chapter N gets id "chN", title "Title N", third field "1:0N", the given download status,
     * bookmark flag 0 and N last; chapter(2, 3) is ("ch2", "Title 2", "1:02", 3, 0, 2).
     */
    private fun chapter(n: Int, status: Int = 0) = AudiobooksEntity("ch$n", "Title $n", "1:0$n", status, 0, n)

    /**
     * Sorted ids, so the assertions do not depend on the order a query returns rows in.
     */
    private fun ids(list: List<AudiobooksEntity>) = list.map { it.id }.sorted()

    @Test
    fun storingTheChapterListIgnoresARepeatedIdAndKeepsItsStatuses() = runBlocking {
        repository.insertNewAudiobooks(listOf(chapter(1), chapter(2)))
        repository.updateDownloadStatus(3, "ch2")
        repository.updateBookmarkStatus(1, "ch2")
        // The repeated ch2 carries a different title and third field; the expected row still has
        // "Title 2", download status 3 and bookmark flag 1, so a repeated id is skipped rather
        // than replacing the stored row, while the new ch3 is added.
        repository.insertNewAudiobooks(listOf(AudiobooksEntity("ch2", "Other", "9:99", 0, 0, 2), chapter(3)))
        // first() takes the Flow's current emission, a one-off snapshot of the table.
        val all = db.audiobookDao().getAllAudiobooks().first().associateBy { it.id }
        assertEquals(setOf("ch1", "ch2", "ch3"), all.keys)
        val kept = all.getValue("ch2")
        assertEquals(listOf("Title 2", 3, 1), listOf(kept.title, kept.downloadStatus, kept.isBookmarked))
    }

    @Test
    fun theObservedListsFilterByStatusAndTheFreeChapter() = runBlocking {
        // Statuses: ch1 0, ch2 3, ch3 1, ch4 2, ch5 0. ch1 is the one chapter handled apart from
        // its status: it is listed with the status-3 chapters and left out of the visible list
        // although it stores 0.
        repository.insertNewAudiobooks(listOf(chapter(1, 0), chapter(2, 3), chapter(3, 1), chapter(4, 2), chapter(5, 0)))
        val dao = db.audiobookDao()
        assertEquals(listOf("ch3", "ch4", "ch5"), ids(dao.getVisibleAudiobooks().first()))
        assertEquals(listOf("ch1", "ch2"), ids(dao.getAudiobooksByDownloadStatus(3).first()))
        // Statuses 1 and 2 both count as in progress; only the status-0 rows count as not
        // downloaded.
        assertEquals(listOf("ch3", "ch4"), dao.getDownloadingIds().sorted())
        assertEquals(listOf("ch1", "ch5"), ids(dao.getNotDownloadedAudiobooks()))
    }

    @Test
    fun downloadAndBookmarkStatusesAreSetAndReset() = runBlocking {
        repository.insertNewAudiobooks(listOf(chapter(1), chapter(2), chapter(3)))
        val dao = db.audiobookDao()
        repository.updateDownloadStatus(3, "ch1")
        repository.updateDownloadStatus(3, "ch2")
        repository.updateDownloadStatus(2, "ch3")
        repository.updateBookmarkStatus(1, "ch3")
        // Deleting ch1 resets its download status to 0 rather than removing the row, giving ch1 0,
        // ch2 3, ch3 2 below.
        repository.deleteAnAudio("ch1")
        var rows = dao.getAllAudiobooks().first().associateBy { it.id }
        assertEquals(listOf(0, 3, 2), listOf("ch1", "ch2", "ch3").map { rows.getValue(it).downloadStatus })
        assertEquals(1, rows.getValue("ch3").isBookmarked)
        repository.updateBookmarkStatus(0, "ch3")
        // deleteAllAudios reports true, and afterwards every row has download status 0 and
        // bookmark flag 0; ch3's flag was already cleared by the call above.
        assertTrue(repository.deleteAllAudios())
        rows = dao.getAllAudiobooks().first().associateBy { it.id }
        assertTrue(rows.values.all { it.downloadStatus == 0 && it.isBookmarked == 0 })
    }

    @Test
    fun bookmarksAreStoredListedPerChapterAndDeleted() = runBlocking {
        val dao = db.bookmarkDao()
        // The 0 id is replaced on insert: the assertion below expects every stored id to be
        // positive.
        repository.insertBookmark(BookmarkEntity(0, "ch1", "Intro", 5000))
        repository.insertBookmark(BookmarkEntity(0, "ch1", "Middle", 9000))
        repository.insertBookmark(BookmarkEntity(0, "ch2", "Other", 1000))
        val first = dao.getBookmarksForChapter("ch1")
        // ch1's bookmarks come back as Intro then Middle, which is both their insertion and their
        // position order; ch2's bookmark is not among them.
        assertEquals(listOf("Intro" to 5000, "Middle" to 9000), first.map { it.bookmarkName to it.position })
        assertTrue(first.all { it.bookmarkId > 0 })
        repository.deleteBookmark(first[0].bookmarkId)
        assertEquals(listOf("Middle"), dao.getBookmarksForChapter("ch1").map { it.bookmarkName })
        assertEquals(listOf("Other"), dao.getBookmarksForChapter("ch2").map { it.bookmarkName })
    }
}
