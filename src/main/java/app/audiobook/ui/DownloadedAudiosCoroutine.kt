package app.audiobook.ui

import kotlinx.coroutines.InternalCoroutinesApi
import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel

class DownloadedAudiosCoroutine(private val viewModel: AudiobookViewModel) {
    @OptIn(InternalCoroutinesApi::class)
    suspend operator fun invoke() {
        // Only rows with download status 3 reach downloadedChapters. Collecting suspends until the
        // flow ends.
        val flow = viewModel.repository.audiobooksDao.getAudiobooksByDownloadStatus(3)
        flow.collect(DownloadedAudiosCollector(viewModel))
    }
}
