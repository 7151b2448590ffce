/*
 * Runs as a WorkManager coroutine worker. It reads the chapter id from its input data, marks the
 * chapter as downloading through the repository, streams the file from
 * NetworkSettings.audioBaseUrl, and records the outcome.
 */
package org.talvalio.hazmat6.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.data.repository.AudioRepository
import app.prefs.NetworkSettings
import java.io.IOException
import java.net.URL
import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel

/**
 * Downloads one chapter's audio from the audio server into filesDir/hazmat6Audiofiles/. The
 * chapter's status is 2 while it downloads, 3 when its file is complete, and 0 if it fails.
 */
class DownloadAudiobooksWorker(
    context: Context,
    params: WorkerParameters,
    private val repository: AudioRepository
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Without a chapter id, the work fails at once and no status changes.
        val chapterId = inputData.getString(CHAPTER_ID) ?: return Result.failure()
        repository.updateDownloadStatus(2, chapterId)
        // This is the same path playChapter reads for a downloaded chapter.
        val file = AudiobookViewModel.audioFile(applicationContext.filesDir, chapterId)
        return try {
            // parentFile is not null because audioFile always nests the file in the
            // hazmat6Audiofiles directory.
            file.parentFile!!.mkdirs()
            // use closes both streams even when copying throws.
            URL(NetworkSettings.audioBaseUrl + chapterId + ".mp3").openStream().use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            repository.updateDownloadStatus(3, chapterId)
            Result.success()
        } catch (e: IOException) {
            // A partly written file is removed before the status goes back to 0.
            file.delete()
            repository.updateDownloadStatus(0, chapterId)
            // Status 0 tells of the failure; the work succeeds, so the chapters queued after it still download.
            Result.success()
        }
    }

    companion object {
        const val CHAPTER_ID = "chapterId"
    }
}
