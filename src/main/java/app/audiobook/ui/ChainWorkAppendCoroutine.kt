package app.audiobook.ui

import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel

class ChainWorkAppendCoroutine(
    private val viewModel: AudiobookViewModel,
    private val chapterId: String
) {
    /**
     * Sets the given chapter's download status to 1.
     */
    suspend operator fun invoke() {
        viewModel.repository.updateDownloadStatus(1, chapterId)
    }
}
