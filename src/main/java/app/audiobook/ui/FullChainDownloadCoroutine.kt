/*
 * Builds one download work request per not-yet-downloaded audiobook and enqueues them together as
 * a single chain through the view model. If the lookup throws ExecutionException or
 * InterruptedException, the trace is printed and the list stays empty, so nothing is enqueued.
 */
package app.audiobook.ui

import androidx.work.WorkRequest
import app.audiobook.AudiobooksEntity
import java.util.concurrent.ExecutionException
import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel

class FullChainDownloadCoroutine(private val viewModel: AudiobookViewModel) {
    suspend operator fun invoke() {
        // Returns without enqueuing anything while a download is queued or running. A chain is
        // only built when none is.
        val pending = viewModel.repository.audiobooksDao.getDownloadingIds()
        if (pending.isNotEmpty()) {
            return
        }
        val workList = ArrayList<WorkRequest>()
        val listOfAudios = ArrayList<AudiobooksEntity>()
        try {
            listOfAudios.addAll(viewModel.repository.audiobooksDao.getNotDownloadedAudiobooks())
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        if (listOfAudios.size > 0) {
            for (i in listOfAudios.indices) {
                val chapterId = listOfAudios[i].id
                // A chapter for which createDownloadWork returns null is skipped, so the chain can
                // be shorter than the list of audios.
                val workRequest = viewModel.createDownloadWork(chapterId)
                if (workRequest != null) {
                    workList.add(workRequest)
                }
            }
            // When every request came back null, enqueueChain is never called.
            if (workList.size > 0) {
                // Enqueue the complete chain
                viewModel.enqueueChain(workList)
            }
        }
    }
}
