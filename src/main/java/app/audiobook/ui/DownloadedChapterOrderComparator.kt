/*
 * Orders downloaded chapters by ascending numericId, the same key ChapterOrderComparator uses for
 * chapters.
 */
package app.audiobook.ui

import app.audiobook.AudiobooksEntity

class DownloadedChapterOrderComparator : Comparator<AudiobooksEntity> {
    override fun compare(a: AudiobooksEntity, b: AudiobooksEntity): Int =
        compareValues(a.numericId, b.numericId)
}
