package app.audiobook.ui;

import h.j.a.a;

import java.io.File;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;

/**
 * Zero-argument action that works on the activity's internal files directory.
 */
public final class ClearAudioFilesAction extends h.j.b.j implements a {
    public final AudiobookFragment fragment;

    public ClearAudioFilesAction(AudiobookFragment audiobookFragment) {
        super(0);
        this.fragment = audiobookFragment;
    }

    // Deletes the downloaded audio files; true only when every file was removed
    @Override // h.j.a.a
    public Object a() {
        File filesDir = this.fragment.y0().getFilesDir();
        h.j.b.i_2.d(filesDir, "requireActivity().filesDir");
        h.j.b.i_2.e(filesDir, "internalStorage");
        boolean allDeleted = false;
        try {
            // Only direct entries of hazmat6Audiofiles/ are deleted; the directory itself is kept.
            File file = new File(filesDir, "hazmat6Audiofiles/");
            if (file.isDirectory()) {
                String[] list = file.list();
                if (list != null) {
                    int length = list.length;
                    int index = 0;
                    while (true) {
                        // Reaching the end of the listing counts as success, including an empty
                        // directory.
                        if (index >= length) {
                            allDeleted = true;
                            break;
                        }
                        String name = list[index];
                        index++;
                        File audioFile = new File(file, name);
                        // Stops at the first failed delete, so later files stay and the result is
                        // false. A missing directory, a null listing or any exception also gives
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
