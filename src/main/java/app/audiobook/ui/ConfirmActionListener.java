/*
 * Dialog button handler that starts deleting all audio and then closes the dialog. It wraps the
 * fragment in ClearAudioFilesAction and hands that to DeleteAllAudiosCoroutine. The coroutine is
 * launched in the view model scope, and dismiss does not wait for it.
 */
package app.audiobook.ui;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;
import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel;

public final class ConfirmActionListener implements DialogInterface.OnClickListener {
    public final AudiobookFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AudiobookFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AudiobookViewModel model = fragment.getViewModel();

        // The action gets the fragment so that the deletion coroutine can call back into it.
        ClearAudioFilesAction audioAction = new ClearAudioFilesAction(fragment);
        Objects.requireNonNull(model);
        Intrinsics.checkNotNullParameter(audioAction, "function");
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteAllAudiosCoroutine(model, audioAction).invoke(continuation));
        dialogInterface.dismiss();
    }

    public ConfirmActionListener(AudiobookFragment audiobookFragment) {
        this.fragment = audiobookFragment;
    }
}
