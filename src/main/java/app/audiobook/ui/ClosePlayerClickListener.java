/*
 * Handles the player's close button. It stops playback through PlaybackController, then clears the
 * shared loading flag and finally the current chapter.
 */
package app.audiobook.ui;

import android.view.View;

import app.audiobook.player.PlaybackController;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;

/**
 * The click always stops playback and clears the loading flag and the current chapter; it never
 * resumes.
 */
public final class ClosePlayerClickListener implements View.OnClickListener {
    public final AudiobookFragment fragment;

    public ClosePlayerClickListener(AudiobookFragment audiobookFragment) {
        this.fragment = audiobookFragment;
    }

    @Override
    public final void onClick(View view) {
        AudiobookFragment audiobookFragment = this.fragment;
        Intrinsics.checkNotNullParameter(audiobookFragment, "this$0");
        // Only a null check: a missing view model throws NullPointerException before playback is
        // touched.
        Objects.requireNonNull(audiobookFragment.getViewModel());
        PlaybackController.stopPlayback();
        // Loading is set to false rather than null, so observers get a value.
        PlaybackController.isLoading.setValue(Boolean.FALSE);
        // The chapter is cleared last, so its observers see it removed only after playback has
        // stopped.
        PlaybackController.currentChapter.setValue(null);
    }
}
