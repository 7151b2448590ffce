package app.audiobook.data;

import app.audiobook.AudiobooksEntity;

import h.f_2;

import java.util.List;

public interface AudiobookDao {

    Object insertAudiobook(AudiobooksEntity audiobooksEntity, h.h.d_2<? super Long> continuation) throws Exception;

    /**
     * Results also include the row with numericId 1, whatever its downloadStatus.
     */
    i.a.b2.b_2<List<AudiobooksEntity>> getAudiobooksByDownloadStatus(int downloadStatus);

    Object getNotDownloadedAudiobooks(h.h.d_2<? super List<AudiobooksEntity>> continuation);

    /**
     * Leaves out rows with downloadStatus 3 and the row with numericId 1.
     */
    i.a.b2.b_2<List<AudiobooksEntity>> getVisibleAudiobooks();

    Object getDownloadingIds(h.h.d_2<? super List<String>> continuation);

    i.a.b2.b_2<List<AudiobooksEntity>> getAllAudiobooks();

    Object updateDownloadStatus(int downloadStatus, String id,
            h.h.d_2<? super f_2> continuation) throws Exception;

    /**
     * Sets downloadStatus to 0, the value getNotDownloadedAudiobooks selects. A null id changes
     * nothing.
     */
    Object resetDownloadStatus(String id, h.h.d_2<? super f_2> continuation) throws Exception;

    Object updateBookmarkStatus(int bookmarkStatus, String id,
            h.h.d_2<? super f_2> continuation) throws Exception;

    Object resetAllDownloadStatuses(h.h.d_2<? super f_2> continuation) throws Exception;

}
