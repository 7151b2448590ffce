/*
 * Raises the shared PlaybackController speed by 0.25 per click and never sets it above 2.0.
 */
package app.audiobook.ui;

import android.view.View;

import app.audiobook.player.PlaybackController;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;
import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel;

public final class PlaybackSpeedUpListener implements View.OnClickListener {
    public final AudiobookFragment fragment;

    @Override
    public final void onClick(View v) {
        AudiobookFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AudiobookViewModel model = fragment.getViewModel();
        // The view model is only null-checked; the speed itself lives in PlaybackController.
        Objects.requireNonNull(model);
        Float speed = (Float) PlaybackController.getPlaybackSpeed().getValue();
        // A null speed value makes the click a no-op.
        if (speed != null) {
            float rate = speed + 0.25f;
            // For example, 1.75 steps up to 2.0, but at 2.0 the result would be 2.25, so the speed
            // stays.
            if (rate <= 2.0f) {
                PlaybackController.setPlaybackSpeed(speed + 0.25f);
            }
        }
    }

    public PlaybackSpeedUpListener(AudiobookFragment audiobookFragment) {
        this.fragment = audiobookFragment;
    }
}
