/*
 * Robolectric tests of the audiobook list's Buy All flow through the fragment's premium view
 * model. Store's nextPurchaseSucceeds and ownPurchase set up the purchases the billing client
 * sees, and ownedPurchases reads them back. A purchase counts as unlocked in three places: the
 * flag PrefsReader reads, the title text changing from Buy All to Download All, and the play
 * buttons of all five rows. The purchase can come from a tap, from a restore when the screen
 * opens, or from a flag stored before or during the screen's life.
 */
package org.talvalio.hazmat6

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.audiobook.bookmarks.BookmarkedAudiobooksFragment
import app.audiobook.list.AudiobooksFragment
import app.prefs.PrefsReader
import app.prefs.PrefsWriter
import com.android.billingclient.api.BillingClient.Store
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.talvalio.officer6.R

/** Buy All through BillingViewModel and the billing stand-in, and the restore on start. */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    private val sku = "audiobook_premium"
    private val screen = AudiobookScreen()

    @After
    fun close() = screen.close()

    private val list get() = screen.page(0) as AudiobooksFragment
    private val billing get() = list.getPremiumViewModel()
    private val purchased get() = PrefsReader(screen.activity).isAudioPurchased()
    private val label get() = list.binding.title.text.toString()
    private val unlocked = List(5) { View.VISIBLE }
    /**
     * Locked, only the first row's play button is visible and the other four are GONE.
     */
    private val locked = listOf(View.VISIBLE) + List(4) { View.GONE }

    /** The play button of each chapter row, downloaded list then online list, once all five are shown. */
    private fun playButtons(): List<Int> {
        // Rows of the downloaded list come first, then the online rows, matching the order of
        // unlocked and locked.
        val rows = { listOf(list.binding.list, list.binding.secondaryList).flatMap { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } } }
        screen.waitUntil { rows().size == 5 }
        return rows().map { it.findViewById<View>(R.id.btnPlayPauseAudio)!!.visibility }
    }

    /** Taps "Buy All" once the product details have loaded. */
    private fun buyAll() {
        // Tapping before the product details arrive would start no purchase, so the test waits for
        // skuDetailsResult.
        screen.waitUntil { billing.skuDetailsResult != null }
        screen.click(list.binding.title)
    }

    @Test
    fun withoutThePurchaseBuyAllEndsCancelledAndNothingUnlocks() {
        screen.openAudiobooks()
        buyAll()
        // With no purchase set up, the flow ends with this log line under the view model's tag.
        screen.waitUntil { ShadowLog.getLogsForTag(billing.logTag).any { it.msg == "onPurchaseUpdated canceled" } }
        assertFalse(purchased)
        assertEquals("Buy All", label)
        assertEquals(locked, playButtons())
    }

    @Test
    fun aSucceedingPurchaseIsAcknowledgedStoredAndUnlocksEveryRowAndTab() {
        screen.openAudiobooks()
        val pager = screen.activity.findViewById<ViewPager2>(R.id.audiobookFragmentPager)!!
        // Visiting page 1 first creates the bookmark fragment, so the test can later check that it
        // also gets showAllControls.
        pager.currentItem = 1
        screen.idle()
        pager.currentItem = 0
        screen.idle()
        Store.nextPurchaseSucceeds(sku)
        buyAll()
        screen.waitUntil { billing.premiumLiveData.value == true }
        assertTrue(Store.ownedPurchases().single().isAcknowledged)
        assertTrue(purchased)
        assertEquals("Download All", label)
        assertEquals(unlocked, playButtons())
        assertTrue((screen.page(1) as BookmarkedAudiobooksFragment).adapter.showAllControls)
    }

    @Test
    fun onStartAnOwnedPurchaseIsRestoredAcknowledgedAndStored() {
        // The purchase starts unacknowledged, so the restore must acknowledge it as well as store
        // the flag.
        Store.ownPurchase(sku, false)
        screen.openAudiobooks()
        screen.waitUntil { purchased }
        assertTrue(Store.ownedPurchases().single().isAcknowledged)
        assertEquals("Download All", label)
        assertEquals(unlocked, playButtons())
    }

    @Test
    fun withTheFlagStoredTheBillingClientIsNotSetUp() {
        PrefsWriter(screen.activity).setAudioPurchased(true)
        screen.openAudiobooks()
        // billingClient is lateinit, and reading it throws if it was never set, which shows that
        // setup was skipped when the flag was stored.
        assertThrows(UninitializedPropertyAccessException::class.java) { billing.billingClient }
        assertEquals("Download All", label)
        assertEquals(unlocked, playButtons())
    }

    @Test
    fun aPurchaseOwnedAlreadyAnswersBuyAllByARestore() {
        screen.openAudiobooks()
        // The purchase is owned only after the screen opens, so the restore comes from the tap.
        Store.ownPurchase(sku)
        buyAll()
        screen.waitUntil { purchased }
        assertEquals("Download All", label)
    }

    @Test
    fun theFlagStoredWhileTheScreenReadsBuyAllUnlocksOnTheFirstTap() {
        screen.openAudiobooks()
        // The flag is stored while the title still reads Buy All, and a single tap unlocks from
        // it.
        PrefsWriter(screen.activity).setAudioPurchased(true)
        screen.click(list.binding.title)
        assertEquals("Download All", label)
        assertEquals(unlocked, playButtons())
    }
}
