package app.audiobook.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmarks.BookmarkAdapter;
import app.audiobook.player.PlaybackController;
import app.audiobook.AudiobooksEntity;
import app.audiobook.MediaEntity;
import app.databinding.PlayerBinding;
import app.databinding.SearchBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import d.h.a;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;
import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel;

/**
 * Opens the bookmark sheet for the playing chapter when that chapter is in the filtered list with
 * status 3. Otherwise it shows a download-first alert.
 */
public final class AddBookmarkClickListener implements View.OnClickListener {
    public final AudiobookFragment fragment;

    public AddBookmarkClickListener(AudiobookFragment audiobookFragment) {
        this.fragment = audiobookFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AudiobookFragment audiobookFragment = this.fragment;
        int defaultPageFlag = AudiobookFragment.DEFAULT_PAGE_FLAG;
        h.j.b.i_2.e(audiobookFragment, "this$0");
        PlaybackController playbackController = PlaybackController.instance;
        MediaEntity currentChapter = PlaybackController.currentChapter.d();
        // With no current chapter the click does nothing, not even the alert.
        if (currentChapter != null) {
            List<AudiobooksEntity> chapters = (List<AudiobooksEntity>) audiobookFragment.getViewModel().filteredChapters.d();
            // A null chapter list falls through to the alert.
            if (chapters != null) {
                Iterator iterator = chapters.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    AudiobooksEntity chapter = (AudiobooksEntity) iterator.next();
                    // Bookmarks are only allowed for a downloaded chapter (status 3)
                    if (chapter.numericId == currentChapter.numericId && chapter.downloadStatus == 3) {
                        // Holds the playback position captured when the sheet opens. It is handed
                        // to the save listener, so a later save uses that moment, not the time of
                        // saving.
                        h.j.b.l position = new h.j.b.l();
                        SearchBinding searchBinding = audiobookFragment.bookmarksBottomSheetLayoutBinding;
                        if (searchBinding != null) {
                            // Clears text left over from an earlier bookmark.
                            searchBinding.queryInput.setText("");
                            PlaybackController playbackController2 = PlaybackController.instance;
                            // Read again here. If it is null by now, bookmark loading and sheet
                            // opening are skipped, but the listeners below are still wired.
                            MediaEntity chapterToBookmark = PlaybackController.currentChapter.d();
                            if (chapterToBookmark != null) {
                                AudiobookViewModel viewModel = audiobookFragment.getViewModel();
                                String chapterId = chapterToBookmark.chapterId;
                                Objects.requireNonNull(viewModel);
                                h.j.b.i_2.e(chapterId, "chapterId");
                                // Bookmarks for the chapter are loaded only while a player exists.
                                if (PlaybackController.mediaPlayer != null) {
                                    e.b.a.b.a.d0(a.w(viewModel), null, null, new BookmarksForChapterCoroutine(viewModel, chapterId, null), 3, null);
                                }
                                BottomSheetBehavior<CoordinatorLayout> bottomSheetBehavior = audiobookFragment.mBottomSheetBehaviorBookmark;
                                if (bottomSheetBehavior != null) {
                                    // Opens the bookmark sheet in the expanded state (3).
                                    bottomSheetBehavior.M(3);
                                    MediaPlayer mediaPlayer = PlaybackController.mediaPlayer;
                                    h.j.b.i_2.c(mediaPlayer);
                                    // Needs a player at this point and throws without one. The
                                    // position is taken after the sheet is asked to open.
                                    position.e = mediaPlayer.getCurrentPosition();
                                    SearchBinding searchBinding2 = audiobookFragment.bookmarksBottomSheetLayoutBinding;
                                    if (searchBinding2 != null) {
                                        RecyclerView recyclerView = searchBinding2.results;
                                        BookmarkAdapter bookmarkAdapter = audiobookFragment.inAudioBookmarksAdapter;
                                        if (bookmarkAdapter == null) {
                                            h.j.b.i_2.j("inAudioBookmarksAdapter");
                                            throw null;
                                        }
                                        recyclerView.setAdapter(bookmarkAdapter);
                                        BookmarkAdapter bookmarkAdapter2 = audiobookFragment.inAudioBookmarksAdapter;
                                        if (bookmarkAdapter2 != null) {
                                            h.j.b.i_2.e(audiobookFragment, "audiobookBookmarkListener");
                                            // The fragment receives the adapter's bookmark
                                            // callbacks.
                                            bookmarkAdapter2.listener = audiobookFragment;
                                            String title = h.j.b.i_2.i("Bookmark : Chapter ", chapterToBookmark.numericId);
                                            SearchBinding searchBinding3 = audiobookFragment.bookmarksBottomSheetLayoutBinding;
                                            if (searchBinding3 != null) {
                                                searchBinding3.hintText.setText(title);
                                            } else {
                                                h.j.b.i_2.j("bookmarksBottomSheetLayoutBinding");
                                                throw null;
                                            }
                                        } else {
                                            h.j.b.i_2.j("inAudioBookmarksAdapter");
                                            throw null;
                                        }
                                    } else {
                                        h.j.b.i_2.j("bookmarksBottomSheetLayoutBinding");
                                        throw null;
                                    }
                                } else {
                                    h.j.b.i_2.j("mBottomSheetBehaviorBookmark");
                                    throw null;
                                }
                            }
                            // Each click registers another BookmarksObserver on audiobooks, tied
                            // to the owner returned by K.
                            audiobookFragment.getViewModel().audiobooks.e(audiobookFragment.K(), new BookmarksObserver(audiobookFragment));
                            SearchBinding searchBinding4 = audiobookFragment.bookmarksBottomSheetLayoutBinding;
                            if (searchBinding4 != null) {
                                // voiceButton hides the sheet, and clearButton saves the bookmark
                                // with the captured position.
                                searchBinding4.voiceButton.setOnClickListener(new BottomSheetHideListener(audiobookFragment));
                                SearchBinding searchBinding5 = audiobookFragment.bookmarksBottomSheetLayoutBinding;
                                if (searchBinding5 != null) {
                                    EditText editText = searchBinding5.queryInput;
                                    PlayerBinding playerBinding = audiobookFragment.miniPlayerBinding;
                                    if (playerBinding != null) {
                                        // The hint shows the mini player's current title text.
                                        editText.setHint(playerBinding.titleText.getText());
                                        SearchBinding searchBinding6 = audiobookFragment.bookmarksBottomSheetLayoutBinding;
                                        if (searchBinding6 != null) {
                                            searchBinding6.clearButton.setOnClickListener(new BookmarkSaveListener(audiobookFragment, position));
                                            // Returns after the first matching chapter, so the
                                            // alert below is skipped.
                                            return;
                                        } else {
                                            h.j.b.i_2.j("bookmarksBottomSheetLayoutBinding");
                                            throw null;
                                        }
                                    } else {
                                        h.j.b.i_2.j("miniPlayerBinding");
                                        throw null;
                                    }
                                } else {
                                    h.j.b.i_2.j("bookmarksBottomSheetLayoutBinding");
                                    throw null;
                                }
                            } else {
                                h.j.b.i_2.j("bookmarksBottomSheetLayoutBinding");
                                throw null;
                            }
                        } else {
                            h.j.b.i_2.j("bookmarksBottomSheetLayoutBinding");
                            throw null;
                        }
                    }
                }
            }
            // Reached when no chapter in the list matches the current one with status 3.
            d.l.b.p activity = audiobookFragment.y0();
            h.j.b.i_2.d(activity, "requireActivity()");
            e.b.a.b.a.V(activity, "Bookmarks", "Please download the audio first in order to save tracks");
        }
    }
}
