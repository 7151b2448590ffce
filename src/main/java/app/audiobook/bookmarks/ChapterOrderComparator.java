/*
 * Orders items by ascending numericId using Kotlin's compareValues; both arguments are cast to
 * AudiobooksEntity, so any other type throws ClassCastException.
 */
package app.audiobook.bookmarks;

import app.audiobook.AudiobooksEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ChapterOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((AudiobooksEntity) first).numericId, ((AudiobooksEntity) second).numericId);
    }
}
