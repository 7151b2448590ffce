package app.audiobook.bookmarks;

import app.audiobook.AudiobooksEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Compares by numericId. Elements that are not AudiobooksEntity fail the cast.
 */
public final class ChapterNumberComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((AudiobooksEntity) t).numericId, ((AudiobooksEntity) t2).numericId);
    }
}
