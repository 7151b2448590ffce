/*
 * Handles the add-bookmark button on the audiobook screen. It first checks that the playing
 * chapter appears in the view model's downloaded chapters with status 3. If it does, it prepares
 * and expands the bookmarks bottom sheet; if not, it shows an info dialog. Preparing the sheet
 * captures the player position into a holder, points the sheet's list at the fragment's bookmark
 * adapter, re-registers the bookmarks observer and wires the close and save buttons. The save
 * listener gets that same holder, so a later save uses the position captured when the sheet
 * opened. When no chapter is current, the click does nothing at all.
 */
package app.audiobook.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmarks.BookmarkAdapter;
import app.audiobook.player.PlaybackController;
import app.audiobook.AudiobooksEntity;
import app.audiobook.MediaEntity;
import app.databinding.MiniPlayerBinding;
import app.databinding.BookmarksBottomSheetLayoutBinding;
import app.playback.util.AlertHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;
import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel;

public final class AddBookmarkClickListener implements View.OnClickListener {
    /**
     * Fragment whose bindings, sheet behaviors, adapter and view model are read fresh on each
     * click; none of them are cached in this listener.
     */
    public final AudiobookFragment fragment;

    public AddBookmarkClickListener(AudiobookFragment audiobookFragment) {
        this.fragment = audiobookFragment;
    }

    @Override
    public final void onClick(View view) {
        AudiobookFragment audiobookFragment = this.fragment;
        Intrinsics.checkNotNullParameter(audiobookFragment, "this$0");
        // Shared current chapter from PlaybackController; a null value ends the click silently,
        // without showing the dialog.
        MediaEntity currentChapter = PlaybackController.currentChapter.getValue();
        if (currentChapter != null) {
            // Only the downloaded chapters list is searched; a null list skips the loop and goes
            // straight to the info dialog below.
            List<AudiobooksEntity> chapters = (List<AudiobooksEntity>) audiobookFragment.getViewModel().downloadedChapters.getValue();
            if (chapters != null) {
                Iterator iterator = chapters.iterator();
                // The loop ends only when it runs out of chapters, because a matching downloaded
                // chapter leaves the method through the return or a throw further down. Reaching
                // the code after the loop therefore means no match was found.
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    AudiobooksEntity chapter = (AudiobooksEntity) iterator.next();
                    // Bookmarks are only allowed for a downloaded chapter (status 3)
                    if (chapter.numericId == currentChapter.numericId && chapter.downloadStatus == 3) {
                        // A mutable holder is used instead of a local int so the same object can
                        // be handed to BookmarkSaveListener. Its element stays 0 if the chapter is
                        // read as null below.
                        Ref.IntRef position = new Ref.IntRef();
                        BookmarksBottomSheetLayoutBinding searchBinding = audiobookFragment.bookmarksBottomSheetLayoutBinding;
                        if (searchBinding != null) {
                            // Clears any name typed during a previous opening of the sheet.
                            searchBinding.bookmarkNameInput.setText("");
                            // The chapter is read again here. If it is now null, the sheet setup
                            // is skipped, but the observer and button wiring below still run.
                            MediaEntity chapterToBookmark = PlaybackController.currentChapter.getValue();
                            if (chapterToBookmark != null) {
                                AudiobookViewModel viewModel = audiobookFragment.getViewModel();
                                String chapterId = chapterToBookmark.chapterId;
                                Objects.requireNonNull(viewModel);
                                Intrinsics.checkNotNullParameter(chapterId, "chapterId");
                                // Launches the bookmark-loading coroutine for this chapter id in
                                // the view model scope, but only while a player exists.
                                if (PlaybackController.mediaPlayer != null) {
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new BookmarksForChapterCoroutine(viewModel, chapterId).invoke(continuation));
                                }
                                BottomSheetBehavior<CoordinatorLayout> bottomSheetBehavior = audiobookFragment.mBottomSheetBehaviorBookmark;
                                if (bottomSheetBehavior != null) {
                                    // Opens the bookmark sheet in the expanded state.
                                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                    // Captures the playback position in milliseconds at the moment
                                    // the sheet opens. A player is required here: checkNotNull
                                    // throws a NullPointerException when there is none.
                                    MediaPlayer mediaPlayer = PlaybackController.mediaPlayer;
                                    Intrinsics.checkNotNull(mediaPlayer);
                                    position.element = mediaPlayer.getCurrentPosition();
                                    BookmarksBottomSheetLayoutBinding searchBinding2 = audiobookFragment.bookmarksBottomSheetLayoutBinding;
                                    if (searchBinding2 != null) {
                                        RecyclerView recyclerView = searchBinding2.bookmarksRecycler;
                                        BookmarkAdapter bookmarkAdapter = audiobookFragment.inAudioBookmarksAdapter;
                                        if (bookmarkAdapter == null) {
                                            // A missing adapter or binding field throws
                                            // UninitializedPropertyAccessException instead of
                                            // being skipped.
                                            Intrinsics.throwUninitializedPropertyAccessException("inAudioBookmarksAdapter");
                                            throw null;
                                        }
                                        // The sheet's recycler is attached to the fragment's
                                        // shared bookmark adapter each time the sheet opens.
                                        recyclerView.setAdapter(bookmarkAdapter);
                                        BookmarkAdapter bookmarkAdapter2 = audiobookFragment.inAudioBookmarksAdapter;
                                        if (bookmarkAdapter2 != null) {
                                            Intrinsics.checkNotNullParameter(audiobookFragment, "audiobookBookmarkListener");
                                            // The fragment receives the adapter's item callbacks.
                                            bookmarkAdapter2.listener = audiobookFragment;
                                            // For a numericId of 4, the title reads "Bookmark :
                                            // Chapter 4".
                                            String title = Intrinsics.stringPlus("Bookmark : Chapter ", chapterToBookmark.numericId);
                                            BookmarksBottomSheetLayoutBinding searchBinding3 = audiobookFragment.bookmarksBottomSheetLayoutBinding;
                                            if (searchBinding3 != null) {
                                                searchBinding3.bookmarksTitle.setText(title);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("bookmarksBottomSheetLayoutBinding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("inAudioBookmarksAdapter");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("bookmarksBottomSheetLayoutBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetBehaviorBookmark");
                                    throw null;
                                }
                            }
                            // Each click replaces the BookmarksObserver on bookmarks, tied to the
                            // owner returned by getViewLifecycleOwner().
                            audiobookFragment.getViewModel().bookmarks.removeObservers(audiobookFragment.getViewLifecycleOwner());
                            // Removing observers first stops repeated clicks from stacking several
                            // observers on the same owner.
                            audiobookFragment.getViewModel().bookmarks.observe(audiobookFragment.getViewLifecycleOwner(), new BookmarksObserver(audiobookFragment));
                            BookmarksBottomSheetLayoutBinding searchBinding4 = audiobookFragment.bookmarksBottomSheetLayoutBinding;
                            if (searchBinding4 != null) {
                                // bookmarkSheetClose hides the sheet, and bookmarkSaveButton saves the bookmark
                                // with the captured position.
                                searchBinding4.bookmarkSheetClose.setOnClickListener(new BottomSheetHideListener(audiobookFragment));
                                BookmarksBottomSheetLayoutBinding searchBinding5 = audiobookFragment.bookmarksBottomSheetLayoutBinding;
                                if (searchBinding5 != null) {
                                    EditText editText = searchBinding5.bookmarkNameInput;
                                    MiniPlayerBinding playerBinding = audiobookFragment.miniPlayerBinding;
                                    if (playerBinding != null) {
                                        // An empty name field shows the mini player's current time
                                        // text as its hint.
                                        editText.setHint(playerBinding.tvCurrentTime.getText());
                                        BookmarksBottomSheetLayoutBinding searchBinding6 = audiobookFragment.bookmarksBottomSheetLayoutBinding;
                                        if (searchBinding6 != null) {
                                            // The save listener shares the position holder filled
                                            // above, not a copy of its value.
                                            searchBinding6.bookmarkSaveButton.setOnClickListener(new BookmarkSaveListener(audiobookFragment, position));
                                            return;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("bookmarksBottomSheetLayoutBinding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("bookmarksBottomSheetLayoutBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("bookmarksBottomSheetLayoutBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("bookmarksBottomSheetLayoutBinding");
                            throw null;
                        }
                    }
                }
            }
            // Reached when the chapter list is null or no entry matches the current chapter with
            // status 3.
            FragmentActivity activity = audiobookFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            AlertHelper.infoDialog(activity, "Bookmarks", "Please download the audio first in order to save tracks");
        }
    }
}
