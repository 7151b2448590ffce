/*
 * Function0 that empties the hazmat6Audiofiles directory under the activity's internal files
 * directory and returns a Boolean result.
 */
package app.audiobook.ui;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;

public final class ClearAudioFilesAction extends Lambda implements Function0 {
    public final AudiobookFragment fragment;

    public ClearAudioFilesAction(AudiobookFragment audiobookFragment) {
        super(0);
        this.fragment = audiobookFragment;
    }

    // Deletes the downloaded audio files; true only when every file was removed
    @Override
    public Object invoke() {
        File filesDir = this.fragment.requireActivity().getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "requireActivity().filesDir");
        Intrinsics.checkNotNullParameter(filesDir, "internalStorage");
        // Stays false unless the loop reaches its end. A missing or non-directory folder, a null
        // listing, a failed delete or any exception all leave it false.
        boolean allDeleted = false;
        try {
            File audioDir = new File(filesDir, "hazmat6Audiofiles/");
            if (audioDir.isDirectory()) {
                String[] names = audioDir.list();
                if (names != null) {
                    int length = names.length;
                    int index = 0;
                    while (true) {
                        // An empty directory reaches this point at index 0 and counts as fully
                        // deleted.
                        if (index >= length) {
                            allDeleted = true;
                            break;
                        }
                        String name = names[index];
                        index++;
                        File audioFile = new File(audioDir, name);
                        // Stops at the first failure and leaves later files in place. For example,
                        // with names a, b, c where b fails, c is never tried and the result is
                        // false.
                        if (!audioFile.delete()) {
                            break;
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return allDeleted;
    }
}
