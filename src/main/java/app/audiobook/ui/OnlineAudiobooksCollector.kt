/*
 * Keeps the view model's onlineChapters in step with the visible audiobooks from the DAO. invoke
 * collects the DAO flow with AudiobooksCollector, which stores each emitted list sorted by
 * numericId through AudiobookComparator.
 */
package app.audiobook.ui

import app.audiobook.AudiobooksEntity
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel

class OnlineAudiobooksCollector(private val model: AudiobookViewModel){
    @OptIn(InternalCoroutinesApi::class)
    suspend operator fun invoke() {
        // Suspends for as long as the flow emits; each emission replaces onlineChapters.
        model.repository.audiobooksDao.getVisibleAudiobooks().collect(AudiobooksCollector(this.model))
    }
    /**
     * Passed to the DAO flow; emit runs once per emitted list.
     */
    class AudiobooksCollector(private val model: AudiobookViewModel): FlowCollector<List<AudiobooksEntity>> {
        override suspend fun emit(value: List<AudiobooksEntity>) {
            // An empty emission clears onlineChapters instead of keeping the previous list.
            if (value.isNullOrEmpty()){
                model.onlineChapters.value = emptyList()
            }
            else {
                // sortedWith builds a new list, so the emitted list itself is left unsorted.
                model.onlineChapters.value = value.sortedWith(AudiobookComparator())
            }
        }
    }
    /**
     * Sorts ascending by numericId; compareValues places a null entity or null numericId before
     * any non-null value.
     */
    class AudiobookComparator(): Comparator<AudiobooksEntity> {
        override fun compare(first: AudiobooksEntity?, second: AudiobooksEntity?): Int{
            return compareValues(first?.numericId, second?.numericId)
        }
    }
}
