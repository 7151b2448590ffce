/*
 * Backs the audiobook screen's state. Playback builds a MediaPlayer and hands it to
 * PlaybackController. Downloads are queued as one unique WorkManager chain named DOWNLOADS, so
 * they run one after another in the order queued. Actions that need the network first probe
 * NetworkSettings' host on the IO dispatcher, then switch to the main dispatcher for the offline
 * callback or for playback. audioFile gives the path of a downloaded chapter, and the download
 * worker uses it too.
 */
package org.talvalio.hazmat6.ui.audiobook

import android.content.Context
import android.media.MediaPlayer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.workDataOf
import app.audiobook.AudiobooksEntity
import app.audiobook.BookmarkEntity
import app.audiobook.MediaEntity
import app.audiobook.player.PlaybackController
import app.audiobook.ui.ChainAppendSuspend
import app.audiobook.ui.ChainWorkAppendCoroutine
import app.audiobook.ui.ChapterPlaybackCoroutine
import app.audiobook.ui.DeleteBookmarkCoroutine
import app.audiobook.ui.GetAllAudiosCoroutine
import app.data.repository.AudioRepository
import app.prefs.NetworkSettings
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.talvalio.hazmat6.data.workers.DownloadAudiobooksWorker

/**
 * The audiobook screen's state, shared by its fragments: the chapter lists, the bookmarks of the
 * playing chapter, and the playback and download actions.
 */
class AudiobookViewModel(appContext: Context, @JvmField val repository: AudioRepository) : ViewModel() {
    /**
     * When this is null, enqueueChain returns early and createChainWorkAndAppend enqueues nothing
     * after running ChainWorkAppendCoroutine.
     */
    @JvmField var workManager: WorkManager? = WorkManager.getInstance(appContext)

    /** Every chapter, by numericId. */
    @JvmField val chapters = MutableLiveData<List<AudiobooksEntity>>()

    /** The downloaded chapters and the free one. */
    @JvmField val downloadedChapters = MutableLiveData<List<AudiobooksEntity>>()

    /** The chapters still to download. */
    @JvmField val onlineChapters = MutableLiveData<List<AudiobooksEntity>>()

    /** The bookmarks of the playing chapter. */
    @JvmField val bookmarks = MutableLiveData<List<BookmarkEntity>>()

    /** The playing chapter's id and whether it plays from its file. */
    @JvmField val currentChapter = MutableLiveData<Pair<String, Boolean>>()
    /**
     * The last chapter passed to playChapter; togglePlayback restarts it after a stop. It starts
     * as an empty id with false.
     */
    @JvmField var nowPlaying = Pair("", false)
    @JvmField var autoPlay = true

    /**
     * The coroutine object is invoked at once, so it runs in the caller's coroutine.
     */
    suspend fun getAllAudiosCoroutine() = GetAllAudiosCoroutine(this)()

    suspend fun deleteBookmarks(bookmarkId: Int) = DeleteBookmarkCoroutine(this, bookmarkId)()

    fun stopPlayback() = PlaybackController.stopPlayback()

    /** Loads the chapter from its file, or streams it, and hands the player to PlaybackController. */
    fun playChapter(chapterId: String, context: FragmentActivity, isDownloaded: Boolean) {
        // Both values are set before the player is built, so observers see the new chapter even if
        // setDataSource throws.
        nowPlaying = Pair(chapterId, isDownloaded)
        currentChapter.value = nowPlaying
        val player = MediaPlayer()
        if (isDownloaded) {
            // A stored chapter plays from the path the download worker writes. A streamed one
            // plays from audioBaseUrl plus the id and ".mp3"; for example, id "c4" streams from
            // audioBaseUrl + "c4.mp3".
            player.setDataSource(audioFile(context.filesDir, chapterId).path)
        } else {
            player.setDataSource(NetworkSettings.audioBaseUrl + chapterId + ".mp3")
        }
        // The previous player is released before it is replaced, so only one MediaPlayer is held
        // at a time.
        PlaybackController.mediaPlayer?.release()
        PlaybackController.mediaPlayer = player
        // The fragment's observer installs its prepared and completion listeners.
        PlaybackController.isPlaying.value = true
        // prepareAsync returns at once; the player is ready only when its prepared listener runs.
        player.prepareAsync()
    }

    fun togglePlayback(activity: FragmentActivity) {
        // The order matters. A playing player pauses. A STOP state restarts the last chapter from
        // the start through playChapter. Any other state resumes the current player.
        when {
            PlaybackController.mediaPlayer?.isPlaying == true -> PlaybackController.pausePlayback()
            PlaybackController.playbackState.value == PlaybackController.PlaybackState.STOP ->
                playChapter(nowPlaying.first, activity, nowPlaying.second)
            else -> PlaybackController.startPlayback()
        }
    }

    /** Plays the chapter after or before the current one; offline, a chapter not downloaded runs onOffline. */
    fun playNextOrPrevious(direction: String, onOffline: () -> Unit) {
        val current = PlaybackController.currentChapter.value ?: return
        // Example: numericId 5 with "next" gives 6. Any other direction string counts as previous
        // and gives 4.
        val number = current.numericId + if (direction == "next") 1 else -1
        // When no chapter has that number, for example past the last one, nothing is played.
        val chapter = chapters.value?.firstOrNull { it.numericId == number } ?: return
        val media = MediaEntity(chapter.id, false, chapter.isBookmarked, chapter.title, false, chapter.numericId, chapter.downloadStatus == 3)
        // The probe can block for up to 2 seconds, so it runs on IO; ChapterPlaybackCoroutine then
        // runs on Main.
        viewModelScope.launch(Dispatchers.IO) {
            // A downloaded chapter skips the probe, because || stops at true.
            val playable = media.isDownloaded || isOnline()
            @Suppress("UNCHECKED_CAST")
            launch(Dispatchers.Main, block = ChapterPlaybackCoroutine(playable, media, onOffline, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /** Queues the chapter's download after those already queued; offline, runs onOffline. */
    fun createChainWorkAndAppend(chapterId: String, onOffline: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            if (isOnline()) {
                ChainWorkAppendCoroutine(this@AudiobookViewModel, chapterId)()
                // APPEND_OR_REPLACE adds this work after whatever is queued under DOWNLOADS. If
                // that chain failed or was cancelled, a new chain starts instead. The cast holds
                // because createDownloadWork builds a OneTimeWorkRequest.
                workManager?.beginUniqueWork(DOWNLOADS, ExistingWorkPolicy.APPEND_OR_REPLACE, createDownloadWork(chapterId) as OneTimeWorkRequest)?.enqueue()
            } else {
                @Suppress("UNCHECKED_CAST")
                launch(Dispatchers.Main, block = ChainAppendSuspend(onOffline, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    /**
     * Always builds a OneTimeWorkRequest that carries the chapter id as input data; it is typed
     * WorkRequest?, so callers cast it back.
     */
    fun createDownloadWork(chapterId: String): WorkRequest? =
        OneTimeWorkRequest.Builder(DownloadAudiobooksWorker::class.java)
            .setInputData(workDataOf(DownloadAudiobooksWorker.CHAPTER_ID to chapterId))
            .build()

    /** Downloads the chapters one after another, after those already queued. */
    fun enqueueChain(list: ArrayList<WorkRequest>) {
        // Every element must be a OneTimeWorkRequest, or the cast throws ClassCastException. An
        // empty list makes first() throw NoSuchElementException.
        val requests = list.map { it as OneTimeWorkRequest }
        var chain = workManager?.beginUniqueWork(DOWNLOADS, ExistingWorkPolicy.APPEND_OR_REPLACE, requests.first()) ?: return
        // Example: requests A, B and C run as A, then B, then C, and the whole chain follows the
        // existing DOWNLOADS work.
        for (request in requests.drop(1)) chain = chain.then(request)
        chain.enqueue()
    }

    /** Deletes the chapter's file and resets its status; onResult tells whether the file went. */
    fun deleteAudio(chapterId: String, filesDir: File, onResult: (Boolean) -> Unit) {
        // The file is deleted on the calling thread. deleted is false when there was no file or it
        // could not be removed, and the repository call runs either way.
        val deleted = audioFile(filesDir, chapterId).delete()
        viewModelScope.launch {
            // onResult runs after deleteAnAudio returns, on viewModelScope's main dispatcher.
            repository.deleteAnAudio(chapterId)
            onResult(deleted)
        }
    }

    fun updateBookmarkStatus(status: Int, chapterId: String) {
        // The update is launched and not awaited, so this method returns before it finishes.
        viewModelScope.launch { repository.updateBookmarkStatus(status, chapterId) }
    }

    /**
     * Online means a TCP connection to probeHost:probePort opens within 2000 ms; use closes the
     * socket right away. A timeout throws SocketTimeoutException, an IOException, so it counts as
     * offline.
     */
    private fun isOnline(): Boolean = try {
        Socket().use { it.connect(InetSocketAddress(NetworkSettings.probeHost, NetworkSettings.probePort), 2000) }
        true
    } catch (e: IOException) {
        false
    }

    companion object {
        /**
         * All download chains share this unique-work name, so every download joins one queue.
         */
        const val DOWNLOADS = "audiobook_downloads"

        /** Where a downloaded chapter's audio is kept. */
        @JvmStatic
        fun audioFile(filesDir: File, chapterId: String) = File(File(filesDir, "hazmat6Audiofiles"), "$chapterId.mp3")
    }
}
