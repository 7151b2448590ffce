package app.audiobook.bookmarks;

import app.audiobook.AudiobooksEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ChapterOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // Both arguments are cast to AudiobooksEntity, so any other element type throws
        // ClassCastException.
        return ComparisonsKt.compareValues(((AudiobooksEntity) t).numericId, ((AudiobooksEntity) t2).numericId);
    }
}
