/*
 * The three settings are mutable statics read each time a connection is made, so changing them at
 * run time affects later probes, streams and downloads.
 */
package app.prefs;

/**
 * Where the app reaches the network: the connectivity probe and the audio server that chapters
 * are streamed and downloaded from. System properties of the same names override the defaults;
 * runs and tests point both at this machine.
 */
public final class NetworkSettings {
    public static String probeHost = System.getProperty("hazmat6.probe.host", "8.8.8.8");

    /**
     * Integer.getInteger falls back to 53 when the property is missing or is not a valid integer.
     */
    public static int probePort = Integer.getInteger("hazmat6.probe.port", 53);

    /** Chapter audio is at this base followed by "<chapter id>.mp3". */
    public static String audioBaseUrl = System.getProperty("hazmat6.audio.url", "http://127.0.0.1:8765/audio/");
}
