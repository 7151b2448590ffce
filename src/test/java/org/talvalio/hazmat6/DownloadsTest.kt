/*
 * Drives chapter downloads from the audiobook list page with the purchase flag set: a row's menu
 * download, download-all from the title, and delete-all from the options menu. A loopback socket
 * that never replies keeps downloads in progress: open points the audio URL at it, and release
 * restores the real server's URL and closes it so the held requests fail. Statuses are read from
 * the view model's chapter list (2 while running, 1 while queued behind it, 3 once the file is
 * stored, 0 after a failure), and work from the unique WorkManager work named DOWNLOADS.
 */
package org.talvalio.hazmat6

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.audiobook.list.AllAudiobooksAdapter
import app.audiobook.list.AudiobooksFragment
import app.audiobook.player.PlaybackController
import app.prefs.NetworkSettings
import app.prefs.PrefsWriter
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.talvalio.hazmat6.data.services.audio.HazmatMediaPlayerService
import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel
import org.talvalio.officer6.R

@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
    private lateinit var screen: AudiobookScreen
    private lateinit var page: AudiobooksFragment
    /** A server that takes connections and never answers: its downloads stay running until it closes. */
    private val held = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    /**
     * Keeps the real server's URL while downloads are pointed at the held socket.
     */
    private var audioUrl = ""

    @After fun close() {
        held.close()
        screen.close()
    }

    private fun open(online: Boolean = true) {
        screen = AudiobookScreen()
        // Set before openAudiobooks, so the screen is built with audio already purchased.
        PrefsWriter(screen.activity).setAudioPurchased(true)
        screen.openAudiobooks()
        page = screen.page(0) as AudiobooksFragment
        screen.waitUntil { page.onlineAdapter.items.isNotEmpty() }
        if (online) {
            screen.online()
            audioUrl = NetworkSettings.audioBaseUrl
            // Only the audio URL is redirected; the probe still points at the live server, so the
            // app counts as online.
            NetworkSettings.audioBaseUrl = "http://127.0.0.1:${held.localPort}/audio/"
        }
    }

    /** The held downloads fail and the next ones reach the audio server. */
    private fun release() {
        NetworkSettings.audioBaseUrl = audioUrl
        held.close()
    }

    private fun statuses() = screen.fragment.viewModel.chapters.value!!.map { it.downloadStatus }

    private fun status(id: String) = screen.fragment.viewModel.chapters.value!!.first { it.id == id }.downloadStatus

    private fun works() = WorkManager.getInstance(screen.activity).getWorkInfosForUniqueWork(AudiobookViewModel.DOWNLOADS).get()

    /** The view of the chapter's row, in whichever list the chapter is. */
    private fun row(id: String, view: Int): View {
        for (list in listOf(page.binding.list, page.binding.secondaryList)) {
            val position = (list.adapter as AllAudiobooksAdapter).items.indexOfFirst { it.id == id }
            if (position < 0) continue
            // Measured 1080 px wide with an unspecified height and laid out at that height, so
            // every row gets a bound view holder rather than only those on screen.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
            list.layout(0, 0, 1080, list.measuredHeight)
            return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(view)!!
        }
        // Throws IllegalStateException when neither list holds the chapter.
        error("no row $id")
    }

    /** Opens the row's options and picks the menu's item. */
    private fun download(id: String) {
        screen.click(row(id, R.id.btnAudioOptions))
        // Depth-first search for the first ListView under a view, where the popup menu's items
        // are.
        fun View.list(): ListView? = this as? ListView ?: (this as? ViewGroup)?.run { (0 until childCount).firstNotNullOfOrNull { getChildAt(it).list() } }
        val windows = WindowManagerGlobal.getInstance()
        // The newest root window is the popup the click opened; item 0 of its list is picked.
        windows.getRootView(windows.viewRootNames.last()).list()!!.performItemClick(null, 0, 0)
        screen.idle()
    }

    private fun progressShows(id: String) = row(id, R.id.circularProgressbar).visibility == View.VISIBLE

    private fun alert(): String {
        // The dialog may appear only after background work, hence the wait; it is dismissed before
        // its message is read, so the next alert() waits for a new dialog.
        screen.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().run { dismiss(); findViewById<TextView>(android.R.id.message)!!.text.toString() }
    }

    /** Idles for half a second: what the app was going to start has started. */
    private fun settle() = repeat(50) { screen.idle(); Thread.sleep(10) }

    @Test
    fun aRowDownloadIsQueuedThenRunsThenPlaysFromItsFileAndAFailedOneGoesBackTo0() {
        open()
        download("ch2")
        screen.waitUntil { status("ch2") == 2 && progressShows("ch2") }
        download("ch3")
        // ch2, started first, runs (status 2) while ch3 waits queued behind it (status 1).
        screen.waitUntil { status("ch3") == 1 && progressShows("ch3") }
        release()
        // Releasing fails the held ch2 download and lets ch3 reach the server.
        screen.waitUntil { status("ch3") == 3 }
        assertEquals(0, status("ch2"))
        val file = AudiobookViewModel.audioFile(screen.activity.filesDir, "ch3")
        assertEquals(2160L, file.length())
        // A downloaded chapter moves from the online list to the downloaded one.
        assertTrue(page.downloadedAdapter.items.any { it.id == "ch3" } && page.onlineAdapter.items.none { it.id == "ch3" })
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val service = Robolectric.buildService(HazmatMediaPlayerService::class.java).create().get()
        shadowOf(screen.activity.application).setComponentNameAndServiceForBindService(ComponentName(screen.activity, HazmatMediaPlayerService::class.java), service.onBind(Intent()))
        screen.click(row("ch3", R.id.btnPlayPauseAudio))
        screen.waitUntil { PlaybackController.mediaPlayer != null }
        // Playback uses the stored file's path, not a URL.
        assertEquals(DataSource.toDataSource(file.path), shadowOf(PlaybackController.mediaPlayer).dataSource)
        screen.waitUntil { PlaybackController.mediaPlayer!!.isPlaying }
    }

    @Test
    fun offlineARowDownloadAndDownloadAllShowTheAlertAndQueueNothing() {
        open(online = false)
        download("ch2")
        assertEquals("Please connect to internet to listen to audiobooks.", alert())
        screen.click(page.binding.title)
        assertEquals("Please connect to internet to listen to audiobooks.", alert())
        // Neither attempt queued any work, and no status changed.
        assertEquals(0, works().size)
        assertEquals(listOf(0, 0, 0, 0, 0), statuses())
    }

    @Test
    fun downloadAllWaitsForARunningDownloadThenDownloadsEveryChapterInOrder() {
        open()
        download("ch2")
        screen.waitUntil { status("ch2") == 2 }
        screen.click(page.binding.title)
        settle()
        // Download-all pressed while ch2 runs adds nothing: still one work entry after half a
        // second.
        assertEquals(1, works().size)
        release()
        screen.waitUntil { status("ch2") == 0 }
        screen.click(page.binding.title)
        screen.waitUntil {
            // One chain: a chapter starts after the one before it is downloaded.
            assertEquals(statuses().sortedDescending(), statuses())
            // Sorted descending equal to the list itself means no chapter is ahead of an earlier
            // one, e.g. [3, 2, 1, 1, 0] passes and [3, 0, 2, 1, 1] fails; the assertion runs on
            // every poll.
            statuses() == listOf(3, 3, 3, 3, 3)
        }
        // One file per chapter in the app's audio directory.
        assertEquals(5, screen.activity.filesDir.resolve("hazmat6Audiofiles").list()!!.size)
    }

    @Test
    fun deleteAllCancelsThePendingDownloads() {
        open()
        screen.click(page.binding.title)
        // ch1 running means the download-all chain has started.
        screen.waitUntil { status("ch1") == 2 }
        shadowOf(screen.activity).clickMenuItem(R.id.action_delete_all_audios)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming delete-all cancels every work entry of DOWNLOADS and resets each status to 0.
        screen.waitUntil { works().all { it.state == WorkInfo.State.CANCELLED } && statuses().all { it == 0 } }
        release()
        settle()
        // After release the held request fails, and half a second later no status has moved, so
        // nothing was restarted.
        assertEquals(listOf(0, 0, 0, 0, 0), statuses())
    }
}
