package app.audiobook.ui

import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel

class GetAllAudiosCoroutine(private val viewModel: AudiobookViewModel) {
    suspend operator fun invoke() {
        val allAudiosDB = viewModel.repository.audiobooksDao.getAll()
        // Suspends here until the flow completes or the coroutine is cancelled.
        return allAudiosDB.collect(AllAudiosCollector(viewModel))
    }
}
