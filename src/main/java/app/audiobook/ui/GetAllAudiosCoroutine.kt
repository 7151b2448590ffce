/*
 * Collects the flow of all audiobooks into AllAudiosCollector, which updates chapters on each
 * emission; invoke suspends for as long as the flow keeps emitting.
 */
package app.audiobook.ui

import kotlinx.coroutines.InternalCoroutinesApi
import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel

class GetAllAudiosCoroutine(private val viewModel: AudiobookViewModel) {
    @OptIn(InternalCoroutinesApi::class)
    suspend operator fun invoke() {
        val allAudiosDB = viewModel.repository.audiobooksDao.getAllAudiobooks()
        return allAudiosDB.collect(AllAudiosCollector(viewModel))
    }
}
