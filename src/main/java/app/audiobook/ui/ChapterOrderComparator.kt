/*
 * Orders audiobook chapters by ascending numericId; AllAudiosCollector sorts chapters with it.
 */
package app.audiobook.ui

import app.audiobook.AudiobooksEntity

class ChapterOrderComparator : Comparator<AudiobooksEntity> {
    override fun compare(a: AudiobooksEntity, b: AudiobooksEntity): Int =
        compareValues(a.numericId, b.numericId)
}
