package app.audiobook.player;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import app.audiobook.MediaEntity;

import d.o.q;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlaybackController {
    public static final PlaybackController instance = null;
    @Nullable
    public static MediaPlayer mediaPlayer;
    @NotNull
    public static q<MediaEntity> currentChapter = new q<>();
    @NotNull
    public static q<PlaybackState> playbackState = new q<>();
    @NotNull
    public static q<Boolean> isPlaying = new q<>();
    @NotNull
    public static q<Boolean> isLoading = new q<>();
    @NotNull
    public static q<Float> playbackSpeed = new q<>();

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
        // The speed is recorded even when there is no player or it has no params.
        getPlaybackSpeed().j(speed);
        // Changing the playback params resumes the player, so pause it again unless it should be playing
        if (playbackState.d() != PlaybackState.PLAY) {
            player = mediaPlayer;
            if (player != null)   player.pause();
        }
    }

    @NotNull
    public static final q<Float> getPlaybackSpeed() {
        // 1.0 replaces a null value, so the speed starts at normal rate; every call also stores
        // the value back.
        q<Float> speedData = playbackSpeed;

        Float current = speedData.d();
        if (current == null) current = 1.0F;
        speedData.j(current);

        return playbackSpeed;
    }

    public static final void pausePlayback() {
        MediaPlayer player = mediaPlayer;
        // Throws when no player exists, unlike startPlayback and stopPlayback.
        Intrinsics.checkNotNull(player);
        player.pause();
        playbackState.j(PlaybackState.PAUSE);
    }

    public static final void startPlayback() {
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            player.start();
        }

        playbackState.j(PlaybackState.PLAY);
    }

    public static final void stopPlayback() {
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            player.stop();
        }

        // STOP makes PlaybackStateObserver take the service out of the foreground.
        playbackState.j(PlaybackState.STOP);
    }

    public static enum PlaybackState {
        PLAY,
        PAUSE,
        STOP;

    }

}
