/*
 * Formats a millisecond duration as mm:ss below an hour or as hh:mm:ss below a day, truncated to
 * whole seconds. Values outside those ranges, including 1 to 999 ms, give "00:01".
 */
package app.playback.util;

import kotlin.jvm.internal.Intrinsics;

public final class TimeFormatter {
    public static final TimeFormatter INSTANCE = new TimeFormatter();

    public final String formatTime(long millis) {
        if (millis <= 0) {
            return "00:01";
        }
        if (1000 <= millis && millis <= 59999) {
            return Intrinsics.stringPlus("00:", padTwoDigits(millis / 1000));
        }
        if (millis >= 60000) {
            if (millis < 3600000) {
                long minutes = millis / 60000;
                long seconds = (millis % 60000) / 1000;
                // For example, 61500 gives minutes 1 and seconds 1, so "01:01".
                return new StringBuilder()
                        .append(padTwoDigits(minutes)).append(':').append(padTwoDigits(seconds)).toString();
            } else if (millis < 86400000) {
                long hours = millis / 3600000;
                long minutes = (millis % 3600000) / 60000;
                long seconds = ((millis % 3600000) % 60000) / 1000;
                // For example, 3725000 gives 1 hour, 2 minutes and 5 seconds, so "01:02:05".
                return new StringBuilder()
                        .append(padTwoDigits(hours)).append(':').append(padTwoDigits(minutes)).append(':').append(padTwoDigits(seconds)).toString();
            }
        }
        return "00:01";
    }

    public final String padTwoDigits(long value) {
        // Pads only single digits: 7 gives "07", and 123 stays "123".
        return Intrinsics.stringPlus(value >= 10 ? "" : "0", Long.valueOf(value));
    }
}
