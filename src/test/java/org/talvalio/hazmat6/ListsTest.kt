/*
 * Robolectric tests of the audiobook screen's lists: the downloaded and online chapter lists on
 * the first pager page, the bookmarked list on the second, the row options menu and the delete-all
 * menu item. Each test gets a fresh AudiobookScreen in its field initialisers. The screen opens
 * the audiobook fragment and waits for the five seeded chapters before any test body runs. Tests
 * then change download status or insert chapters through the fragment's repository, click views
 * through the screen's helpers, and poll with waitUntil until the lists rebind. The screen is
 * closed after every test.
 */
package org.talvalio.hazmat6

import android.view.View
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.audiobook.AudiobooksEntity
import app.audiobook.MediaEntity
import app.audiobook.bookmarks.BookmarkedAudiobooksFragment
import app.audiobook.list.AudiobooksFragment
import app.audiobook.player.PlaybackController
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel
import org.talvalio.officer6.R

@RunWith(RobolectricTestRunner::class)
class ListsTest {
    /**
     * Fields initialise top to bottom, so s exists before fragment, and the also-block on
     * repository blocks until chapters holds five entries; every test therefore starts from the
     * seeded state.
     */
    private val s = AudiobookScreen()
    private val fragment = s.openAudiobooks()
    private val repository = fragment.viewModel.repository.also { s.waitUntil { fragment.viewModel.chapters.value!!.size == 5 } }

    @After
    fun close() = s.close()

    /** The rows of a list, each as "Chapter N|title|duration|controls shown". */
    private fun rows(list: Int): List<String> = s.page(0).requireView().findViewById<RecyclerView>(list)!!.let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.map { row ->
            listOf(R.id.tvAudioNumber, R.id.tvAudioTitle, R.id.tvAudioDuration).joinToString("|") { row.findViewById<TextView>(it)!!.text } +
                "|" + (row.findViewById<View>(R.id.btnAudioOptions)!!.visibility == View.VISIBLE)
        }
    }

    /**
     * Gives null while the list has fewer bound children than position, which lets callers poll
     * with ?. until the row appears.
     */
    private fun row(id: Int, position: Int): View? = s.page(0).requireView().findViewById<RecyclerView>(id)!!.getChildAt(position)

    /**
     * Reads the database, not the disk: a chapter counts as downloaded when its id is missing from
     * the not-downloaded query, so an id that was never inserted also gives true.
     */
    private fun downloaded(id: String) = runBlocking { repository.audiobooksDao.getNotDownloadedAudiobooks() }.none { it.id == id }

    /**
     * Sets download status 3 through the repository and writes a one-character file at the path
     * AudiobookViewModel.audioFile gives, creating its folders first; the file is returned so
     * tests can check or remove it.
     */
    private fun download(id: String): java.io.File {
        runBlocking { repository.updateDownloadStatus(3, id) }
        return AudiobookViewModel.audioFile(s.activity.filesDir, id).apply { parentFile!!.mkdirs(); writeText("x") }
    }

    /**
     * After seeding, chapter 1 is the only downloaded row and the other four are online rows; only
     * chapter 1's options button stays visible, which is the true/false at the end of each row
     * string.
     */
    @Test
    fun firstOpenSeedsTheChaptersAndOnlyChapterOneKeepsItsControls() {
        // Lists bind after the chapters load, so the test waits for all four online rows before
        // reading either list.
        s.waitUntil { rows(R.id.rvAllOnlineAudiobooks).size == 4 }
        assertEquals(listOf("Chapter 1|Introduction|12:34|true"), rows(R.id.rvAllDownloadedAudiobooks))
        assertEquals("Chapter 2|Getting started|18:05|false", rows(R.id.rvAllOnlineAudiobooks)[0])
    }

    @Test
    fun thePagerHoldsTheChapterListsAndTheBookmarkedChapters() {
        val tabs = s.activity.findViewById<TabLayout>(R.id.audiobookTabLayout)!!
        // Tab titles are compared in pager order.
        assertEquals(listOf("Audio Book", "Downloaded"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Selecting the second tab and idling makes the pager create page 1, so s.page(1) can be
        // read.
        tabs.getTabAt(1)!!.select()
        s.idle()
        assertTrue(s.page(0) is AudiobooksFragment)
        assertTrue(s.page(1) is BookmarkedAudiobooksFragment)
    }

    @Test
    fun theBookmarkButtonTogglesTheChapterOnTheSecondTab() {
        val pager = s.activity.findViewById<ViewPager2>(R.id.audiobookFragmentPager)!!
        val bookmark = { row(R.id.rvAllDownloadedAudiobooks, 0)?.findViewById<ImageButton>(R.id.btnAudioBookmark) }
        s.waitUntil { bookmark() != null }
        s.click(bookmark()!!)
        // The drawable's resource id is the only visible sign of the bookmark state, so the test
        // waits on it rather than on data.
        s.waitUntil { bookmark()?.let { shadowOf(it.drawable).createdFromResId } == R.drawable.ic_selected_bookmark }
        pager.currentItem = 1
        s.idle()
        val second = s.page(1).requireView()
        // Exactly one bookmarked row must appear before it is read and clicked.
        s.waitUntil { second.findViewById<RecyclerView>(R.id.rvBookmarkedAudiobooks)!!.childCount == 1 }
        assertEquals("Chapter 1", second.findViewById<RecyclerView>(R.id.rvBookmarkedAudiobooks)!!.getChildAt(0).findViewById<TextView>(R.id.tvAudioNumber)!!.text)
        s.click(second.findViewById<RecyclerView>(R.id.rvBookmarkedAudiobooks)!!.getChildAt(0).findViewById(R.id.btnAudioBookmark)!!)
        // Removing the only bookmark from page 2 empties that list, so the empty message shows and
        // the list itself goes GONE.
        s.waitUntil { second.findViewById<View>(R.id.tvEmptyBookmarks)!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, second.findViewById<View>(R.id.rvBookmarkedAudiobooks)!!.visibility)
        pager.currentItem = 0
        // Back on page 1, the same chapter's icon must revert, so both pages follow one bookmark
        // state.
        s.waitUntil { bookmark()?.let { shadowOf(it.drawable).createdFromResId } == R.drawable.ic_unselected_bookmark }
    }

    private fun chooseFromRowMenu(list: Int, position: Int) {
        s.click(row(list, position)!!.findViewById(R.id.btnAudioOptions)!!)
        // The popup content may be the ListView itself or a view that holds one under
        // android.R.id.list, so both cases are handled; item 0 is then clicked.
        val window = shadowOf(s.activity.application).latestPopupWindow.contentView
        val menu = window as? ListView ?: window.findViewById<ListView>(android.R.id.list)!!
        menu.performItemClick(null, 0, 0)
        s.idle()
    }

    @Test
    fun deletingADownloadedChapterRemovesItsFileResetsItsStatusAndStopsItsPlayback() {
        val file = download("ch1")
        // A Delete tag on the options button shows that the row has rebound with the new status;
        // the menu is opened only after that.
        s.waitUntil { row(R.id.rvAllDownloadedAudiobooks, 0)?.findViewById<View>(R.id.btnAudioOptions)?.tag == "Delete" }
        // A current chapter matching ch1 lets the test see deletion stop playback and clear
        // isDownloaded on that chapter.
        PlaybackController.currentChapter.value = MediaEntity("ch1", true, 0, "Introduction", true, 1, true)
        chooseFromRowMenu(R.id.rvAllDownloadedAudiobooks, 0)
        s.waitUntil { ShadowToast.getTextOfLatestToast() == "File successfully deleted" }
        assertFalse(file.exists())
        assertFalse(downloaded("ch1"))
        assertEquals(PlaybackController.PlaybackState.STOP, PlaybackController.playbackState.value)
        assertFalse(PlaybackController.currentChapter.value!!.isDownloaded)
        // Status 3 is set again but the file is removed at once, so the second delete finds no
        // file and the error toast is expected.
        download("ch1").delete()
        s.waitUntil { row(R.id.rvAllDownloadedAudiobooks, 0)?.findViewById<View>(R.id.btnAudioOptions)?.tag == "Delete" }
        chooseFromRowMenu(R.id.rvAllDownloadedAudiobooks, 0)
        s.waitUntil { ShadowToast.getTextOfLatestToast() == "Error encountered while deleting" }
    }

    @Test
    fun deleteAllAsksThenRemovesEveryDownloadAndResetsEveryStatus() {
        val files = listOf(download("ch1"), download("ch3"))
        // The menu item is clicked again for each dialog because the first dialog is dismissed
        // before the second is needed.
        val dialog = {
            shadowOf(s.activity).clickMenuItem(R.id.action_delete_all_audios)
            s.idle()
            ShadowDialog.getLatestDialog() as AlertDialog
        }
        dialog().let { it.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); s.idle(); assertFalse(it.isShowing) }
        // After Cancel, both files must remain and ch3 must still be marked as downloaded.
        assertTrue(files.all { it.exists() } && downloaded("ch3"))
        dialog().let { it.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); s.idle(); assertFalse(it.isShowing) }
        // Removal after OK finishes later, so the test waits for both files to go before it checks
        // the statuses.
        s.waitUntil { files.none { it.exists() } }
        assertFalse(downloaded("ch1") || downloaded("ch3"))
    }

    @Test
    fun theSeventeenthRowIsBound() {
        // Inserting chapters 6 to 18 adds 13 online rows to the seeded 4, giving 17; index 16 must
        // then be chapter 18 with its own title and duration.
        runBlocking { repository.insertNewAudiobooks((6..18).map { AudiobooksEntity("ch$it", "Part $it", "1:00", 0, 0, it) }) }
        s.waitUntil { rows(R.id.rvAllOnlineAudiobooks).size == 17 }
        assertEquals("Chapter 18|Part 18|1:00|false", rows(R.id.rvAllOnlineAudiobooks)[16])
    }
}
