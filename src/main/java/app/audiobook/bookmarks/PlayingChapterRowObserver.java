/*
 * Redraws the bookmarked-chapters list row of the chapter named by a now-playing pair. It rebuilds
 * the bookmarked list from the view model's chapters and sorts it with ChapterOrderComparator.
 * Each row whose numericId equals the number in the pair's key gets notifyItemChanged, using its
 * index in that filtered, sorted list. A blank key does nothing.
 */
package app.audiobook.bookmarks;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.audiobook.AudiobooksEntity;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Refreshes the adapter row of the bookmarked chapter whose number matches the key in the pair.
 */
public final class PlayingChapterRowObserver implements Observer {
    /**
     * The fragment whose view model and adapter are read on every change.
     */
    public final BookmarkedAudiobooksFragment fragment;

    public PlayingChapterRowObserver(BookmarkedAudiobooksFragment bookmarkedAudiobooksFragment) {
        this.fragment = bookmarkedAudiobooksFragment;
    }

    @Override
    public final void onChanged(Object value) {
        BookmarkedAudiobooksFragment bookmarkedAudiobooksFragment = this.fragment;
        Pair nowPlaying = (Pair) value;
        Intrinsics.checkNotNullParameter(bookmarkedAudiobooksFragment, "this$0");
        // A null pair is ignored.
        if (nowPlaying != null && !StringsKt.isBlank((CharSequence) nowPlaying.getFirst())) {
            // The chapters must already be loaded; if the LiveData holds no value yet,
            // checkNotNull throws NullPointerException.
            List<AudiobooksEntity> chapters = bookmarkedAudiobooksFragment.getViewModel().chapters.getValue();
            Intrinsics.checkNotNull(chapters);
            // Only chapters with isBookmarked exactly 1 are kept; any other value counts as not
            // bookmarked.
            ArrayList bookmarkedList = new ArrayList();
            for (AudiobooksEntity chapter : chapters) {
                if (chapter.isBookmarked == 1) {
                    bookmarkedList.add(chapter);
                }
            }
            // Sorted by numericId with ChapterOrderComparator; row positions below come from this
            // order.
            List sorted = CollectionsKt.sortedWith(bookmarkedList, new ChapterOrderComparator());
            if (!sorted.isEmpty()) {
                int position = 0;
                for (Object item : sorted) {
                    int nextPosition = position + 1;
                    // Position counts from 0 and goes negative only if the int wraps past
                    // Integer.MAX_VALUE, in which case throwIndexOverflow throws.
                    if (position >= 0) {
                        // Example: key "ch7" parses to 7, so for sorted chapters 2, 5 and 7,
                        // position 2 is refreshed. A key that is not "ch" followed by an integer
                        // throws NumberFormatException. Every matching chapter is refreshed, not
                        // just the first.
                        AudiobooksEntity chapter = (AudiobooksEntity) item;
                        // the key holds the chapter number behind a "ch" prefix
                        if (chapter.numericId == Integer.parseInt(StringsKt.removePrefix((String) nowPlaying.getFirst(), "ch"))) {
                            // A null adapter throws UninitializedPropertyAccessException naming
                            // allAudiobooksAdapter instead of skipping the refresh.
                            RecyclerView.Adapter recyclerAdapter = bookmarkedAudiobooksFragment.adapter;
                            if (recyclerAdapter != null) {
                                recyclerAdapter.notifyItemChanged(position);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("allAudiobooksAdapter");
                                throw null;
                            }
                        }
                        position = nextPosition;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
            }
        }
    }
}
