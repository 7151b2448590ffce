/*
 * Holds process-wide static playback state: one optional MediaPlayer plus LiveData for the current
 * chapter, playback state, playing and loading flags, and speed. The start, pause and stop methods
 * drive the player, then publish the matching PlaybackState for observers. LiveData setValue
 * requires the main thread, so these methods must run there.
 */
package app.audiobook.player;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import app.audiobook.MediaEntity;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlaybackController {
    public static final PlaybackController instance = null;
    @Nullable
    public static MediaPlayer mediaPlayer;
    @NotNull
    public static MutableLiveData<MediaEntity> currentChapter = new MutableLiveData<>();
    @NotNull
    public static MutableLiveData<PlaybackState> playbackState = new MutableLiveData<>();
    @NotNull
    public static MutableLiveData<Boolean> isPlaying = new MutableLiveData<>();
    @NotNull
    public static MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    @NotNull
    public static MutableLiveData<Float> playbackSpeed = new MutableLiveData<>();

    /**
     * Applies the speed only when a player exists and returns parameters, but records it in
     * playbackSpeed either way.
     */
    public static final void setPlaybackSpeed(float speed) {
        MediaPlayer player = mediaPlayer;

        if (player != null) {
            PlaybackParams params = player.getPlaybackParams();
            if (params != null) {
                player = mediaPlayer;
                if (player != null) {
                    player.setPlaybackParams(params.setSpeed(speed));
                }
            }
        }
        getPlaybackSpeed().setValue(speed);
        // Changing the playback params resumes the player, so pause it again unless it should be playing
        if (playbackState.getValue() != PlaybackState.PLAY) {
            player = mediaPlayer;
            if (player != null)   player.pause();
        }
    }

    @NotNull
    public static final MutableLiveData<Float> getPlaybackSpeed() {
        // Seeds 1.0 when no value is set and writes the value back, so every call notifies
        // observers even when nothing changed.
        MutableLiveData<Float> speedData = playbackSpeed;

        Float current = speedData.getValue();
        if (current == null) current = 1.0F;
        speedData.setValue(current);

        return playbackSpeed;
    }

    public static final void pausePlayback() {
        MediaPlayer player = mediaPlayer;
        // Unlike start and stop, pausing throws NullPointerException when no player is set.
        Intrinsics.checkNotNull(player);
        player.pause();
        playbackState.setValue(PlaybackState.PAUSE);
    }

    public static final void startPlayback() {
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            player.start();
        }

        // The state is published even when no player exists.
        playbackState.setValue(PlaybackState.PLAY);
    }

    public static final void stopPlayback() {
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            player.stop();
        }

        playbackState.setValue(PlaybackState.STOP);
    }

    public static enum PlaybackState {
        PLAY,
        PAUSE,
        STOP;

    }

}
