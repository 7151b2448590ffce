/*
 * Exercises the mini player's bookmark sheet: each test gets a new AudiobookScreen with the
 * audiobook list loaded, plays chapter 1 through a bound HazmatMediaPlayerService backed by
 * ShadowMediaPlayer, and then drives the sheet's views. Bookmarks are written straight through the
 * view model's repository and read back through its bookmark DAO, so what the sheet shows is
 * compared with what the database holds. JUnit creates a new instance per test, so the screen and
 * fragment fields are set up afresh each time.
 */
package org.talvalio.hazmat6

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.audiobook.BookmarkEntity
import app.audiobook.player.PlaybackController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.talvalio.hazmat6.data.services.audio.HazmatMediaPlayerService
import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel
import org.talvalio.officer6.R

/** Bookmarks inside a playing chapter: the mini player's bookmark sheet, saving, opening and deleting. */
@RunWith(RobolectricTestRunner::class)
class BookmarksTest {
    /**
     * Property initializers run in the constructor, so every test starts with the chapters already
     * listed.
     */
    private val screen = AudiobookScreen()
    private val fragment = screen.openAudiobooks()
    /**
     * Getters, so each use reads the fragment's current binding and view model.
     */
    private val sheet get() = fragment.bookmarksBottomSheetLayoutBinding
    private val repository get() = fragment.viewModel.repository

    /** Leaves no playing chapter behind for the next test class. */
    @After
    fun close() {
        screen.close()
        // PlaybackController's fields are static; clearing the player here keeps the next screen
        // from finding one already set.
        PlaybackController.mediaPlayer = null
        PlaybackController.currentChapter = MutableLiveData()
    }

    /**
     * First row of the downloaded chapters list, or null while it has no rows.
     */
    private fun row(): View? = screen.activity.findViewById<RecyclerView>(R.id.rvAllDownloadedAudiobooks)!!.getChildAt(0)

    /** Plays chapter 1 from its row, from its file when downloaded, else streamed. */
    private fun playChapterOne(downloaded: Boolean = true) {
        // Every media source reports a 600 000 ms duration, long enough for the seeks to 75 and 90
        // seconds.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
        val service = Robolectric.buildService(HazmatMediaPlayerService::class.java).create().get()
        // bindService for this component now connects to the service instance created here and its
        // binder.
        shadowOf(screen.activity.application).setComponentNameAndServiceForBindService(
            ComponentName(screen.activity, HazmatMediaPlayerService::class.java), service.onBind(Intent()))
        if (downloaded) {
            // Status 3 in the database plus a one-byte file at the chapter's path; the wait ends
            // when the first row's options button is tagged "Delete".
            runBlocking { repository.updateDownloadStatus(3, "ch1") }
            AudiobookViewModel.audioFile(screen.activity.filesDir, "ch1").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(1)) }
            screen.waitUntil { row()?.findViewById<View>(R.id.btnAudioOptions)?.tag == "Delete" }
        } else {
            // Not downloaded: the server is started so the chapter can be streamed, and the wait
            // only needs the first row to appear.
            screen.online()
            screen.waitUntil { row() != null }
        }
        screen.click(row()!!.findViewById<View>(R.id.btnPlayPauseAudio)!!)
        screen.waitUntil { PlaybackController.playbackState.value == PlaybackController.PlaybackState.PLAY }
        // The player sheet is expanded directly through its behavior rather than by a swipe.
        fragment.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        screen.idle()
    }

    private fun openSheet() {
        screen.click(fragment.miniPlayerBinding.ibBookmarkAudio)
        // Waits until the sheet's bookmark list matches the database for ch1, compared as name
        // plus whole seconds and as sets, so order is not checked here.
        screen.waitUntil { fragment.viewModel.bookmarks.value?.map(::text)?.toSet() == stored().toSet() }
    }

    private fun shown() = fragment.mBottomSheetBehaviorBookmark.state == BottomSheetBehavior.STATE_EXPANDED

    /**
     * Each visible row as its name, a space and its time text, e.g. "early 00:30".
     */
    private fun rows() = (0 until sheet.bookmarksRecycler.childCount).map { sheet.bookmarksRecycler.getChildAt(it) }.map {
        "${it.findViewById<TextView>(R.id.tvBookmarkName)!!.text} ${it.findViewById<TextView>(R.id.tvBookmarkTimetamp)!!.text}"
    }

    private fun stored() = runBlocking { repository.audiobookBookmarksDao.getBookmarksForChapter("ch1") }
        .map(::text)

    /**
     * Positions are in milliseconds and whole seconds are kept, so 75 000 ms gives "first 75"
     * while the sheet shows 01:15.
     */
    private fun text(bookmark: BookmarkEntity) = "${bookmark.bookmarkName} ${bookmark.position / 1000}"

    private fun add(chapterId: String, name: String, position: Int) =
        runBlocking { repository.insertBookmark(BookmarkEntity(0, chapterId, name, position)) }

    @Test
    fun theBookmarkButtonListsThePlayingChaptersBookmarksEarliestFirst() {
        // Inserted out of order and with one bookmark on another chapter, so the expected list
        // shows the sheet both filters by chapter 1 and sorts by position.
        add("ch1", "late", 90_000)
        add("ch2", "other chapter", 10_000)
        add("ch1", "early", 30_000)
        playChapterOne()
        assertEquals(View.VISIBLE, fragment.miniPlayerBinding.ibBookmarkAudio.visibility)
        openSheet()
        assertTrue(shown())
        assertEquals("Bookmark : Chapter 1", sheet.bookmarksTitle.text.toString())
        assertEquals(listOf("early 00:30", "late 01:30"), rows())
        assertEquals(View.GONE, sheet.emptyView.visibility)
    }

    @Test
    fun onAChapterNotDownloadedTheBookmarkButtonAsksForTheDownload() {
        playChapterOne(downloaded = false)
        screen.click(fragment.miniPlayerBinding.ibBookmarkAudio)
        val alert = ShadowDialog.getLatestDialog()
        assertEquals("Please download the audio first in order to save tracks", alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(shown())
    }

    @Test
    fun saveStoresTheBookmarkAtThePositionTakenWhenTheSheetOpened() {
        playChapterOne()
        PlaybackController.mediaPlayer!!.seekTo(75_000)
        screen.idle()
        openSheet()
        assertEquals(View.VISIBLE, sheet.emptyView.visibility)
        // Ten seconds of playback pass after the sheet opened, yet the saved bookmark still reads
        // 01:15, so the stored position is the one taken at opening.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        sheet.bookmarkNameInput.setText("Placards")
        screen.click(sheet.bookmarkSaveButton)
        // Saving closes the sheet; the insert finishes in the background, hence the wait on the
        // database.
        assertFalse(shown())
        screen.waitUntil { stored().isNotEmpty() }
        openSheet()
        assertEquals(listOf("Placards 01:15"), rows())
    }

    @Test
    fun anEmptyTitleOrASecondBookmarkAtTheSameTimeIsNotStored() {
        add("ch1", "first", 75_000)
        playChapterOne()
        PlaybackController.mediaPlayer!!.seekTo(75_000)
        screen.idle()
        openSheet()
        // Empty name: only a toast, nothing stored.
        screen.click(sheet.bookmarkSaveButton)
        assertEquals("Please enter a title for bookmark", ShadowToast.getTextOfLatestToast())
        sheet.bookmarkNameInput.setText("again")
        // A new name at a position that already has a bookmark is refused with a toast.
        screen.click(sheet.bookmarkSaveButton)
        assertEquals("A bookmark for this point is already available.", ShadowToast.getTextOfLatestToast())
        Thread.sleep(200) // time for a wrongly started insert to land
        // Only the original bookmark at 75 seconds remains.
        assertEquals(listOf("first 75"), stored())
    }

    @Test
    fun tappingABookmarkSeeksToItAndItsDeleteButtonRemovesIt() {
        add("ch1", "early", 30_000)
        add("ch1", "late", 90_000)
        playChapterOne()
        openSheet()
        // The second row is "late" because rows are sorted by position; tapping its name seeks
        // there and closes the sheet.
        screen.click(sheet.bookmarksRecycler.getChildAt(1).findViewById<View>(R.id.tvBookmarkName)!!)
        // A range, since playback may move on slightly after the seek.
        assertTrue(PlaybackController.mediaPlayer!!.currentPosition in 90_000..91_000)
        // The seek bar's progress equals the player position in milliseconds.
        assertEquals(90_000, fragment.miniPlayerBinding.seekBar.progress)
        assertFalse(shown())
        openSheet()
        // Deletes the first row, "early".
        screen.click(sheet.bookmarksRecycler.getChildAt(0).findViewById<View>(R.id.ibDeleteBookmark)!!)
        screen.waitUntil { stored() == listOf("late 90") }
        openSheet()
        assertEquals(listOf("late 01:30"), rows())
    }
}
