/*
 * Robolectric tests of audiobook playback, read through PlaybackController's shared mediaPlayer,
 * playbackState and currentChapter. Playback is driven from a chapter row, the mini player sheet,
 * the service's notification actions and the end of a chapter. Setup makes every shadow player
 * report a 100 000 ms duration, then creates HazmatMediaPlayerService by hand and registers its
 * binder, so the app's bindService reaches this instance. The service's onStartCommand is not run
 * on its own, so notification() replays every start the app sent. Work posted to the main looper
 * only runs on screen.idle or waitUntil, which follow each action.
 */
package org.talvalio.hazmat6

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.audiobook.player.PlaybackController
import app.audiobook.player.PlaybackController.PlaybackState
import app.prefs.NetworkSettings
import app.prefs.PrefsWriter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.util.DataSource
import org.talvalio.hazmat6.data.services.audio.HazmatAudioBroadcastReceiver
import org.talvalio.hazmat6.data.services.audio.HazmatMediaPlayerService
import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment
import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel
import org.talvalio.officer6.R

/** Playing a chapter: from a row, the mini player's controls, the notification and the end of a chapter. */
@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var screen: AudiobookScreen
    private lateinit var service: HazmatMediaPlayerService
    private val player get() = PlaybackController.mediaPlayer!!
    private val state get() = PlaybackController.playbackState.value
    private val chapter get() = PlaybackController.currentChapter.value?.chapterId

    @Before
    fun start() {
        // MediaInfo takes a duration and a preparation delay: 100 000 ms, prepared at once; the
        // mini player shows this duration as 01:40.
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(100_000, 0) }
        screen = AudiobookScreen()
        service = Robolectric.buildService(HazmatMediaPlayerService::class.java).create().get()
        // Any bindService for this component then gets the binder of the service created above.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, HazmatMediaPlayerService::class.java), service.onBind(Intent()))
    }

    @After
    fun stop() = screen.close()

    private fun row(title: String): View? {
        val page = screen.page(0).requireView()
        // Both lists are searched, so a chapter is found whether or not it is downloaded; the
        // result is null until its row is bound.
        return listOf(R.id.rvAllDownloadedAudiobooks, R.id.rvAllOnlineAudiobooks).map { page.findViewById<RecyclerView>(it)!! }
            .flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .firstOrNull { it.findViewById<TextView>(R.id.tvAudioTitle)!!.text == title }
    }

    /** Taps the play button of chapter 1's row. */
    private fun playFromRow() {
        screen.waitUntil { row("Introduction") != null }
        screen.click(row("Introduction")!!.findViewById(R.id.btnPlayPauseAudio)!!)
    }

    /** Opens the screen with chapter 1 downloaded (status 3 and its file) and plays it from its row. */
    private fun playDownloaded(): AudiobookFragment {
        val fragment = screen.openAudiobooks()
        AudiobookViewModel.audioFile(app.filesDir, "ch1").apply { parentFile!!.mkdirs(); writeText("audio") }
        runBlocking { fragment.viewModel.repository.updateDownloadStatus(3, "ch1") }
        screen.waitUntil { row("Introduction")?.findViewById<View>(R.id.btnAudioOptions)?.tag == "Delete" }
        playFromRow()
        return fragment
    }

    /**
     * A downloaded chapter must play from its local file path, while streams(id) expects the base
     * URL plus the id and .mp3, e.g. ch2.mp3.
     */
    private fun playsFile(id: String) = shadowOf(player).dataSource == DataSource.toDataSource(AudiobookViewModel.audioFile(app.filesDir, id).path)

    private fun streams(id: String) = shadowOf(player).dataSource == DataSource.toDataSource(NetworkSettings.audioBaseUrl + "$id.mp3")

    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    /** The service handles each start the app sent it; returns its foreground notification. */
    private fun notification(): Notification {
        // nextStartedService removes each intent it returns and gives null once none are left,
        // which ends the loop.
        while (true) service.onStartCommand(shadowOf(app).nextStartedService ?: break, 0, 1)
        return shadowOf(service).lastForegroundNotification
    }

    /**
     * The first action's intent carries AUDIO_PLAY or AUDIO_PAUSE, the opposite of the current
     * state.
     */
    private fun action(n: Notification) = shadowOf(n.actions[0].actionIntent).savedIntent.action

    /** Taps a notification button: its broadcast reaches the receiver. */
    private fun press(n: Notification, button: Int) {
        // The saved intent is handed straight to a new receiver, without going through a
        // broadcast.
        HazmatAudioBroadcastReceiver().onReceive(app, shadowOf(n.actions[button].actionIntent).savedIntent)
        screen.idle()
    }

    @Test
    fun aDownloadedChapterPlaysAtOnceFromItsFileInTheMiniPlayer() {
        val fragment = playDownloaded()
        val bar = fragment.miniPlayerBinding
        // The mini player appears as the collapsed bottom sheet.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, fragment.mBottomSheetBehavior.state)
        assertEquals(PlaybackState.PLAY, state)
        assertTrue(playsFile("ch1"))
        assertEquals(listOf("Chapter 1:", "Introduction", "01:40"), listOf(bar.tvChapterNumber, bar.tvChapterName, bar.tvTotalTime).map { it.text.toString() })
        assertEquals(R.drawable.ic_pause_black_button, icon(bar.btnPlayPause))
    }

    @Test
    fun aChapterNotDownloadedStreamsFromTheAudioServer() {
        screen.online()
        screen.openAudiobooks()
        playFromRow()
        screen.waitUntil { state == PlaybackState.PLAY }
        assertTrue(streams("ch1"))
    }

    @Test
    fun offlineAChapterNotDownloadedShowsNoInternetAndNothingPlays() {
        screen.openAudiobooks()
        playFromRow()
        screen.waitUntil { ShadowDialog.getLatestDialog() != null }
        assertEquals("Please connect to internet to listen to audiobooks.", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertNull(PlaybackController.mediaPlayer)
        assertNull(chapter)
    }

    @Test
    fun playPauseSkipsAndTheSeekBarMoveThePlayer() {
        val bar = playDownloaded().miniPlayerBinding
        screen.click(bar.btnPlayPause)
        assertEquals(PlaybackState.PAUSE, state)
        assertFalse(player.isPlaying)
        assertEquals(R.drawable.ic_play_black_button, icon(bar.btnPlayPause))
        // Seeking through the listener with fromUser true moves the player to 50 000 ms.
        shadowOf(bar.seekBar).onSeekBarChangeListener.onProgressChanged(bar.seekBar, 50_000, true)
        screen.idle()
        val positions = listOf(bar.ibForward30, bar.ibForward30, bar.ibRewind30, bar.ibRewind30, bar.ibRewind30).map {
            screen.click(it)
            player.currentPosition
        }
        // Steps are 30 s: 50 000 to 80 000, then a second forward that would pass the 100 000
        // duration leaves 80 000; back to 50 000 and 20 000, then a rewind below zero leaves 20
        // 000.
        assertEquals(listOf(80_000, 80_000, 50_000, 20_000, 20_000), positions)
        assertEquals(20_000, bar.seekBar.progress)
        screen.click(bar.btnPlayPause)
        assertEquals(PlaybackState.PLAY, state)
        assertTrue(player.isPlaying)
    }

    @Test
    fun theSpeedStepsByAQuarterBetweenAQuarterAndTwo() {
        val bar = playDownloaded().miniPlayerBinding
        val shown = listOf(1 to bar.ibIncrementSpeed, 4 to bar.ibIncrementSpeed, 8 to bar.ibDecrementSpeed).map { (times, button) ->
            repeat(times) { screen.click(button) }
            bar.tvSpeed.text.toString()
        }
        // One increment from 1.0 gives 1.25; four more stop at 2.0 because 2.25 is refused; eight
        // decrements go down to 0.25 and the eighth is refused.
        assertEquals(listOf("1.25x", "2.0x", "0.25x"), shown)
    }

    @Test
    fun theSheetExpandsCollapsesAndCloses() {
        val fragment = playDownloaded()
        val sheet = fragment.mBottomSheetBehavior
        // Expanding the sheet shows the seek bar, collapsing hides it, and closing stops playback,
        // clears the chapter and hides the sheet.
        sheet.state = BottomSheetBehavior.STATE_EXPANDED
        screen.idle()
        assertEquals(View.VISIBLE, fragment.miniPlayerBinding.seekBar.visibility)
        screen.click(fragment.miniPlayerBinding.ibCollapseButton)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.state)
        assertEquals(View.GONE, fragment.miniPlayerBinding.seekBar.visibility)
        screen.click(fragment.miniPlayerBinding.ibCloseButton)
        assertEquals(PlaybackState.STOP, state)
        assertNull(chapter)
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.state)
    }

    @Test
    fun nextAndPreviousChapterPlayOnlyWithThePurchase() {
        // Online mode is needed because ch2 is not downloaded and has to stream.
        screen.online()
        val bar = playDownloaded().miniPlayerBinding
        // Without the purchase, next leaves ch1 playing.
        screen.click(bar.btnNextTrack)
        assertEquals("ch1", chapter)
        PrefsWriter(screen.activity).setAudioPurchased(true)
        screen.click(bar.btnNextTrack)
        screen.waitUntil { chapter == "ch2" && state == PlaybackState.PLAY }
        assertTrue(streams("ch2"))
        assertEquals("Chapter 2:", bar.tvChapterNumber.text.toString())
        // Previous returns to ch1, which plays from its file since it is still downloaded.
        screen.click(bar.btnPrevTrack)
        screen.waitUntil { chapter == "ch1" && state == PlaybackState.PLAY }
        assertTrue(playsFile("ch1"))
    }

    @Test
    fun theNotificationShowsTheChapterAndItsActionsControlPlayback() {
        playDownloaded()
        var posted = notification()
        assertEquals(listOf("Introduction", "Chapter 1"), listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).map { posted.extras.getCharSequence(it).toString() })
        assertEquals(listOf("Pause/Play", "STOP"), posted.actions.map { it.title.toString() })
        // Each press of action 0 toggles playback, and the service is asked again for the
        // notification it posts afterwards.
        val shown = (1..2).map {
            press(posted, 0)
            posted = notification()
            "$state ${player.isPlaying} ${action(posted)}"
        }
        assertEquals(listOf("PAUSE false AUDIO_PLAY", "PLAY true AUDIO_PAUSE"), shown)
        // Action 1 stops playback, clears the chapter, removes the notification posted under id 2
        // and asks for the service to stop.
        press(posted, 1)
        assertEquals(PlaybackState.STOP, state)
        assertNull(chapter)
        assertNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(2))
        assertEquals(HazmatMediaPlayerService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun pausedWhileTheServiceIsStillBindingTheNotificationOffersPlay() {
        // A delay of -1 stops the shadow player from preparing on its own, so
        // invokePreparedListener prepares it by hand; the pause click then goes through
        // performClick before the looper is idled.
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(100_000, -1) }
        val bar = playDownloaded().miniPlayerBinding
        shadowOf(player).invokePreparedListener()
        bar.btnPlayPause.performClick()
        screen.idle()
        assertEquals("AUDIO_PLAY", action(notification()))
    }

    @Test
    fun aChapterPlayedToItsEndStops() {
        val bar = playDownloaded().miniPlayerBinding
        // Advancing the looper clock by the whole 100 s duration lets the shadow player reach its
        // end and complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100))
        assertEquals(PlaybackState.STOP, state)
        assertEquals(R.drawable.ic_play_black_button, icon(bar.btnPlayPause))
    }
}
