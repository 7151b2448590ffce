/*
 * Checks that the purchase flag written through PrefsWriter is read back by a separate PrefsReader
 * built on the same application context, starting from false, then true, then false again.
 */
package app.prefs

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrefsTest {
    @Test
    fun thePurchaseFlagWrittenByPrefsWriterIsReadByPrefsReader() {
        val context = RuntimeEnvironment.getApplication()
        // A fresh reader and writer each time, so every read has to come from the stored
        // preference, not from state kept in one object.
        assertFalse(PrefsReader(context).isAudioPurchased())
        PrefsWriter(context).setAudioPurchased(true)
        assertTrue(PrefsReader(context).isAudioPurchased())
        PrefsWriter(context).setAudioPurchased(false)
        assertFalse(PrefsReader(context).isAudioPurchased())
    }
}
