/*
 * Resets PlaybackController's shared player and live data, the billing store, the network probe
 * and WorkManager, then builds MainActivity, so each test starts from the same state. Tests drive
 * it with click, idle and waitUntil, reach the audiobook screen with openAudiobooks, and must call
 * close to stop any server that online started.
 */
package org.talvalio.hazmat6

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.audiobook.player.PlaybackController
import app.prefs.NetworkSettings
import audioserver.AudioServer
import com.android.billingclient.api.BillingClient
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.ServerSocket
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment
import org.talvalio.officer6.R

/**
 * Test driver: starts the app through MainActivity with the app's static state reset, offline
 * (the probe points at a closed local port) until [online] starts the stand-in audio server.
 */
class AudiobookScreen {
    val activity: MainActivity
    private var server: HttpServer? = null

    init {
        // PlaybackController keeps these in static fields, so values left by an earlier test would
        // otherwise leak into this activity.
        PlaybackController.mediaPlayer = null
        PlaybackController.currentChapter = MutableLiveData()
        PlaybackController.playbackState = MutableLiveData()
        PlaybackController.isPlaying = MutableLiveData()
        PlaybackController.isLoading = MutableLiveData()
        PlaybackController.playbackSpeed = MutableLiveData()
        BillingClient.Store.reset()
        NetworkSettings.probeHost = "127.0.0.1"
        // Binding port 0 and closing the socket at once yields a local port with nothing
        // listening, so every probe fails as if offline.
        NetworkSettings.probePort = ServerSocket(0).use { it.localPort }
        // WorkManager's singleton outlives the test's application: a new one with the app's configuration.
        val app = RuntimeEnvironment.getApplication()
        val config = (app as Configuration.Provider).workManagerConfiguration
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
        // Built after all resets so the activity sees the cleared state from its first lifecycle
        // call.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    /** Starts the audio server on a free local port; the probe and the audio URL point at it. */
    fun online() {
        // Port 0 lets the system pick a free port; the actual port is read back from the server's
        // address.
        val started = AudioServer.start(0, File("stubs/audio-server/audio").absoluteFile)
        server = started
        NetworkSettings.probePort = started.address.port
        NetworkSettings.audioBaseUrl = "http://127.0.0.1:${started.address.port}/audio/"
    }

    fun close() {
        server?.stop(0)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until the condition holds, while background work (Room, sockets) runs. */
    fun waitUntil(condition: () -> Boolean) {
        // Ten-second limit, after which check throws IllegalStateException "timed out"; the
        // condition is tested after each idle, so one already true returns without sleeping.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            // The short sleep gives background threads time to post results before the next looper
            // pass.
            Thread.sleep(10)
        }
    }

    fun click(view: View) {
        view.performClick()
        idle()
    }

    /** Opens the audiobook screen from home and waits until its chapters are listed. */
    fun openAudiobooks(): AudiobookFragment {
        click(activity.findViewById(R.id.tvListenAudiobooks)!!)
        // The fragment is looked up again on every check, as the navigation host's current primary
        // fragment.
        waitUntil { fragment.viewModel.chapters.value?.isNotEmpty() == true }
        return fragment
    }

    /**
     * Throws if the navigation host is missing or the current destination is not an
     * AudiobookFragment.
     */
    val fragment: AudiobookFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as AudiobookFragment

    /** The pager's page: 0 the chapter lists, 1 the bookmarked chapters. */
    fun page(position: Int): Fragment = activity.supportFragmentManager.findFragmentByTag("f$position")!!
}
