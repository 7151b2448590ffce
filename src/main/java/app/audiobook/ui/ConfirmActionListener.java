package app.audiobook.ui;

import android.content.DialogInterface;

import d.h.a;

import java.util.Objects;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;
import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel;

/**
 * Starts clearing audio files in the view model's scope, with ClearAudioFilesAction handed to the
 * job. It dismisses the dialog without waiting for the job.
 */
public final class ConfirmActionListener implements DialogInterface.OnClickListener {
    public final AudiobookFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AudiobookFragment fragment = this.fragment;
        int supportQueryFlag = AudiobookFragment.DEFAULT_PAGE_FLAG;
        h.j.b.i_2.e(fragment, "this$0");
        AudiobookViewModel model = fragment.getViewModel();

        ClearAudioFilesAction audioAction = new ClearAudioFilesAction(fragment);
        Objects.requireNonNull(model);
        h.j.b.i_2.e(audioAction, "function");
        e.b.a.b.a.d0(a.w(model), null, null, new ClearAudioFilesSuspend(model, audioAction, null), 3, null);
        dialogInterface.dismiss();
    }

    public ConfirmActionListener(AudiobookFragment audiobookFragment) {
        this.fragment = audiobookFragment;
    }
}
