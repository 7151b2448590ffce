package app.audiobook.ui

import app.audiobook.AudiobooksEntity
import kotlinx.coroutines.flow.FlowCollector
import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel

class DownloadedAudiosCollector(
    private val viewModel: AudiobookViewModel
) : FlowCollector<List<AudiobooksEntity>> {
    /**
     * Each emission replaces downloadedChapters, sorted by numericId so it matches the order of
     * chapters. An empty list clears it.
     */
    override suspend fun emit(value: List<AudiobooksEntity>) {
        if (value.isEmpty()) {
            viewModel.downloadedChapters.value = emptyList()
        } else {
            viewModel.downloadedChapters.value = value.sortedWith(DownloadedChapterOrderComparator())
        }
    }
}
