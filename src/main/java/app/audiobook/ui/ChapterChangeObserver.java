/*
 * Reacts to a new chapter by updating the mini player's labels and then choosing whether to pause,
 * resume or start playback. Null values and entities flagged nonPlaybackChangesMade are ignored.
 * After the labels are set, nowPlaying is published to currentChapter and the autoPlay flag is
 * cleared. If autoPlay was set while the player was already playing or paused, nothing else
 * happens. Otherwise a chapter equal to nowPlaying.first toggles the shared PlaybackController. A
 * different non-blank chapter stops current playback before playChapter loads it.
 */
package app.audiobook.ui;

import android.media.MediaPlayer;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.audiobook.MediaEntity;
import app.audiobook.player.PlaybackController;
import app.databinding.MiniPlayerBinding;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;
import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel;

public final class ChapterChangeObserver implements Observer {
    public final AudiobookFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        AudiobookFragment fragment = this.fragment;
        MediaEntity mediaEntity = (MediaEntity) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (mediaEntity != null && !mediaEntity.nonPlaybackChangesMade) {
            // Chapter 7 shows as "Chapter 7:" in tvChapterNumber, and the chapter name goes in
            // tvChapterName.
            String chapterLabel = new StringBuilder().append("Chapter ").append(mediaEntity.numericId).append(':').toString();
            MiniPlayerBinding playerBinding = fragment.miniPlayerBinding;
            if (playerBinding != null) {
                TextView textView = playerBinding.tvChapterNumber;

                textView.setText(chapterLabel);
                MiniPlayerBinding player = fragment.miniPlayerBinding;
                if (player != null) {
                    TextView tvChapterName = player.tvChapterName;

                    tvChapterName.setText(mediaEntity.chapterName);
                    AudiobookViewModel viewModel = fragment.getViewModel();
                    // This publish happens before any playback decision, so it is made even when
                    // the autoPlay check below returns early.
                    viewModel.currentChapter.setValue(viewModel.nowPlaying);
                    if (fragment.getViewModel().autoPlay) {
                        // Playback already running for this chapter: only clear the auto-play flag
                        if (PlaybackController.playbackState.getValue() == PlaybackController.PlaybackState.PLAY
                                || PlaybackController.playbackState.getValue() == PlaybackController.PlaybackState.PAUSE) {
                            fragment.getViewModel().autoPlay = false;
                            return;
                        }
                    }
                    // The flag is cleared on both paths, so the early return above applies at most
                    // once each time autoPlay is set.
                    fragment.getViewModel().autoPlay = false;
                    AudiobookViewModel model = fragment.getViewModel();
                    FragmentActivity context = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
                    boolean isDownloaded = mediaEntity.isDownloaded;
                    Objects.requireNonNull(model);
                    // STOP is the state the same-chapter branch compares against.
                    PlaybackController.PlaybackState state = PlaybackController.PlaybackState.STOP;
                    Intrinsics.checkNotNullParameter(mediaEntity, "ab");
                    Intrinsics.checkNotNullParameter(context, "context");
                    // When the chapter id matches model.nowPlaying.first, the selection toggles the
                    // current audio instead of reloading it.
                    if (Intrinsics.areEqual(model.nowPlaying.getFirst(), mediaEntity.chapterId)) {
                        MediaPlayer mediaPlayer = PlaybackController.mediaPlayer;
                        if (mediaPlayer != null) {
                            Intrinsics.checkNotNull(mediaPlayer);
                            // Same chapter while the player is playing: pause and return.
                            if (mediaPlayer.isPlaying()) {
                                PlaybackController.pausePlayback();
                                return;
                            }
                        }
                        // A player exists and the state is anything but STOP, for example PAUSE:
                        // resume it.
                        if (PlaybackController.mediaPlayer != null && PlaybackController.playbackState.getValue() != state) {
                            PlaybackController.startPlayback();
                            return;
                        }
                        // With no player and a state other than STOP, nothing is done. Only a same
                        // chapter in STOP falls through to playChapter.
                        if (PlaybackController.playbackState.getValue() != state) {
                            return;
                        }
                    } else if (!StringsKt.isBlank(mediaEntity.chapterId)) {
                        // A blank chapterId skips this stop, but playChapter below still runs.
                        PlaybackController.stopPlayback();
                    }
                    // Reached for a stopped same chapter or for any different chapter. The
                    // entity's isDownloaded value is passed through unchanged.
                    model.playChapter(mediaEntity.chapterId, context, isDownloaded);
                    return;
                }
                // A missing binding throws instead of skipping the label update.
                Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
            throw null;
        }
    }

    public ChapterChangeObserver(AudiobookFragment audiobookFragment) {
        this.fragment = audiobookFragment;
    }
}
