package app.audiobook.bookmarks;

import app.audiobook.AudiobooksEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Compares by numericId. Elements that are not AudiobooksEntity fail the cast.
 */
public final class ChapterNumberComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((AudiobooksEntity) first).numericId, ((AudiobooksEntity) second).numericId);
    }
}
