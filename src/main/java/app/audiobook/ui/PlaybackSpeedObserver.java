package app.audiobook.ui;

import app.databinding.PlayerBinding;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;

/**
 * Shows the current playback speed in the mini player.
 */
public final class PlaybackSpeedObserver implements d.o.r {
    public final AudiobookFragment fragment;

    public PlaybackSpeedObserver(AudiobookFragment audiobookFragment) {
        this.fragment = audiobookFragment;
    }

    @Override // d.o.r
    public final void a(Object o) {
        AudiobookFragment audiobookFragment = this.fragment;
        Float speed = (Float) o;
        int defaultPageFlag = AudiobookFragment.DEFAULT_PAGE_FLAG;
        h.j.b.i_2.e(audiobookFragment, "this$0");
        // Uses Float's default text, so 1.5 shows as "1.5x" and 1 as "1.0x". A null value shows
        // "nullx".
        String speedLabel = speed + "x";
        PlayerBinding playerBinding = audiobookFragment.miniPlayerBinding;
        if (playerBinding == null) {
            h.j.b.i_2.j("miniPlayerBinding");
            throw null;
        }
        playerBinding.speedText.setText(speedLabel);
    }
}
