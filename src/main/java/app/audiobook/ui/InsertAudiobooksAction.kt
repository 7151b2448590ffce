/*
 * Runs one repository insert of the given audiobooks each time invoke is called.
 */
package app.audiobook.ui

import app.audiobook.AudiobooksEntity
import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel

class InsertAudiobooksAction(private val model: AudiobookViewModel, private val list: List<AudiobooksEntity>){
    suspend operator fun invoke() {
        model.repository.insertNewAudiobooks(list)
    }
}
