/*
 * Robolectric tests of MainActivity's navigation: the start destination, the four bottom
 * navigation items, the audiobook entry on each screen and the link button's view intent. Each
 * test builds a new activity through setup() and drains the main looper. Every helper idles again
 * after it acts, because navigation and fragment transactions complete only once queued
 * main-thread work has run.
 */
package org.talvalio.hazmat6

import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment
import org.talvalio.officer6.R

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var activity: MainActivity
    /**
     * The order must match the bottom menu, as the first test asserts item by item.
     */
    private val screens = listOf(R.id.navigation_home, R.id.navigation_courses, R.id.navigation_exam_prep, R.id.navigation_identify)

    @Before
    fun launch() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(screen: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = screen
        idle()
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        idle()
    }

    /**
     * The current destination's fragment is the primary navigation fragment of the nav host's
     * child manager.
     */
    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!

    @Test
    fun startsOnTheHomeScreenWithAnActionBarAndBottomNavigation() {
        assertEquals(R.id.navigation_home, activity.navController.currentDestination!!.id)
        assertEquals("Home", activity.supportActionBar!!.title.toString())
        assertTrue(activity.supportActionBar!!.isShowing)
        assertEquals(screens, activity.findViewById<BottomNavigationView>(R.id.bottomNav)!!.menu.let { menu -> (0 until menu.size()).map { menu.getItem(it).itemId } })
    }

    @Test
    fun eachBottomNavigationItemOpensItsScreen() {
        val titles = mutableListOf<String>()
        // Home comes last, so every step is a real move away from the start screen; each entry
        // pairs the action bar title with the shown fragment's class.
        for (screen in screens.drop(1) + screens.first()) {
            open(screen)
            assertEquals(screen, activity.navController.currentDestination!!.id)
            titles += "${activity.supportActionBar!!.title}:${shown().javaClass.simpleName}"
        }
        assertEquals(listOf("Courses:CoursesFragment", "Exam Prep:PrivoVanFragment", "Identify:IdentifyFragment", "Home:HomeFragment"), titles)
    }

    @Test
    fun eachScreensAudiobookEntryOpensTheAudiobookScreen() {
        // After opening the audiobook screen from any of the four screens, back must return to
        // that same screen, so the entry is kept on the back stack.
        for (screen in screens) {
            open(screen)
            click(R.id.tvListenAudiobooks)
            assertEquals(R.id.navigation_audiobook, activity.navController.currentDestination!!.id)
            assertTrue(shown() is AudiobookFragment)
            activity.onBackPressed()
            idle()
            assertEquals(screen, activity.navController.currentDestination!!.id)
        }
    }

    @Test
    fun theWebLinksSendAViewIntentWithTheirAddress() {
        val addresses = screens.map { screen ->
            open(screen)
            click(R.id.ivFb)
            // nextStartedActivity removes the intent it returns, so each screen's click is read on
            // its own; the first screen's link differs from the others.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            intent.dataString
        }
        assertEquals(listOf("http://publisher.example/shop", "http://www.facebook.com/examplepublisher",
            "http://www.facebook.com/examplepublisher", "http://www.facebook.com/sampleorg"), addresses)
    }
}
