/*
 * Launches MainActivity from a launcher intent under Robolectric with native graphics, with an
 * audio server on port 8765 and the network probe aimed at it. After the main looper has run all
 * queued work, it lists the action bar title and every visible non-blank text, then draws the
 * window's decor view into a PNG; the server is stopped even if a step throws.
 */
package org.talvalio.hazmat6

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.prefs.NetworkSettings
import audioserver.AudioServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not one of the tests): runs the app in Robolectric, its host, with
 * the stand-in audio server, as the launcher starts it; prints the screen and saves a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val server = AudioServer.start(8765, File("stubs/audio-server/audio").absoluteFile)
        // Set before the activity is built, so the app's first network probe already aims at this
        // server.
        NetworkSettings.probeHost = "127.0.0.1"
        NetworkSettings.probePort = 8765
        try {
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
            // Runs everything posted to the main looper during setup, so the screen shown reflects
            // the app after start-up.
            shadowOf(Looper.getMainLooper()).idle()
            println("Action bar: " + activity.supportActionBar?.title)
            val screen = activity.window.decorView
            texts(screen).forEach { println("Text: $it") }
            // Native graphics mode, set on the class, is what lets draw render pixels into the
            // bitmap; the decor view's size comes from the layout done during setup.
            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(bitmap))
            File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: target/screenshot.png")
        } finally {
            server.stop(0)
        }
    }

    /**
     * Depth-first walk: a hidden view hides its whole subtree, any TextView (buttons included)
     * gives its non-blank text, and a group joins its children's texts in child order.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
