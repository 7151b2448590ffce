/*
 * On each playback-state change, finds the currently playing chapter among the bookmarked chapters
 * and redraws its row. The bookmarked list is rebuilt from the view model's chapter LiveData and
 * sorted with ChapterOrderComparator. A match's index in that sorted list is used as the adapter
 * position. The new playback state is never read; the change only triggers the refresh.
 */
package app.audiobook.bookmarks;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.audiobook.AudiobooksEntity;
import app.audiobook.MediaEntity;
import app.audiobook.player.PlaybackController;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CurrentChapterObserver implements Observer {
    public final BookmarkedAudiobooksFragment fragment;

    public CurrentChapterObserver(BookmarkedAudiobooksFragment bookmarkedAudiobooksFragment) {
        this.fragment = bookmarkedAudiobooksFragment;
    }

    @Override
    public final void onChanged(Object value) {
        BookmarkedAudiobooksFragment bookmarkedAudiobooksFragment = this.fragment;
        PlaybackController.PlaybackState playbackState = (PlaybackController.PlaybackState) value;
        Intrinsics.checkNotNullParameter(bookmarkedAudiobooksFragment, "this$0");
        MediaEntity currentChapter = PlaybackController.currentChapter.getValue();
        // While no chapter is current, a state change does nothing.
        if (currentChapter != null) {
            List<AudiobooksEntity> chapters = bookmarkedAudiobooksFragment.getViewModel().chapters.getValue();
            // The chapter list must already hold a value; if a state change arrives before
            // chapters load, checkNotNull throws.
            Intrinsics.checkNotNull(chapters);
            ArrayList bookmarkedList = new ArrayList();
            for (AudiobooksEntity chapter : chapters) {
                if (chapter.isBookmarked == 1) {
                    bookmarkedList.add(chapter);
                }
            }
            // Positions are indexes into this sorted copy, so they match adapter rows only when
            // the adapter holds items in the same order. Example: bookmarked chapters sorted to
            // [A, B, C] with B playing give notifyItemChanged(1).
            List sorted = CollectionsKt.sortedWith(bookmarkedList, new ChapterOrderComparator());
            if (!sorted.isEmpty()) {
                int position = 0;
                for (Object item : sorted) {
                    int nextPosition = position + 1;
                    // position starts at 0 and only increases, so the other branch is reached only
                    // if the count overflows int.
                    if (position >= 0) {
                        // refresh the row of the chapter that is now playing
                        if (((AudiobooksEntity) item).numericId == currentChapter.numericId) {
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
