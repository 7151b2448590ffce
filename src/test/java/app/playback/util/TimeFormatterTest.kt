/*
 * Pins TimeFormatter.formatTime's output for millisecond inputs: mm:ss below an hour, hh:mm:ss
 * from an hour up to a day, with partial seconds dropped.
 */
package app.playback.util

import org.junit.Assert.assertEquals
import org.junit.Test

class TimeFormatterTest {
    private fun format(vararg millis: Long) = millis.map { TimeFormatter.INSTANCE.formatTime(it) }

    @Test
    fun formatsSecondsMinutesAndHours() {
        assertEquals(listOf("00:01", "00:09", "00:59"), format(1000, 9999, 59999))
        assertEquals(listOf("01:00", "01:15", "59:59"), format(60000, 75000, 3599999))
        assertEquals(listOf("01:00:00", "01:02:05", "23:59:59"), format(3600000, 3725000, 86399999))
    }

    @Test
    fun zeroNegativeSubSecondAndADayOrMoreGiveOneSecond() {
        // Zero, negative, under-a-second and one-day inputs all give "00:01"; 999 ms gives 00:01
        // while 9999 ms above gives 00:09.
        assertEquals(List(4) { "00:01" }, format(0, -5, 999, 86400000))
    }
}
