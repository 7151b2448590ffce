/*
 * Cancels all unfinished work when a work manager is present, deletes all audios, and calls onDone
 * only if the repository reports the deletion succeeded.
 */
package app.audiobook.ui

import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel

class DeleteAllAudiosCoroutine(
    private val viewModel: AudiobookViewModel,
    private val onDone: () -> Boolean
) {
    suspend operator fun invoke() {
        viewModel.workManager?.cancelAllWork()
        val isAllAudiosDeleted = viewModel.repository.deleteAllAudios()
        if (isAllAudiosDeleted) {
            onDone()
        }
    }
}
