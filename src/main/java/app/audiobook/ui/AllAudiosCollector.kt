/*
 * Collects each emitted list of audiobook entities into the view model's chapters, replacing the
 * previous value sorted by ascending numericId, and sets an empty list when the emission is empty.
 */
package app.audiobook.ui

import app.audiobook.AudiobooksEntity
import kotlinx.coroutines.flow.FlowCollector
import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel

class AllAudiosCollector(
    private val viewModel: AudiobookViewModel
) : FlowCollector<List<AudiobooksEntity>> {
    override suspend fun emit(value: List<AudiobooksEntity>) {
        if (value.isEmpty()) {
            viewModel.chapters.value = emptyList()
        } else {
            viewModel.chapters.value = value.sortedWith(ChapterOrderComparator())
        }
    }
}
