package app.audiobook.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.audiobook.MediaEntity;
import app.audiobook.player.PlaybackController;
import app.databinding.PlayerBinding;
import app.playback.util.HandlerRunnable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;
import org.talvalio.officer6.R;

/**
 * Shows or hides the mini player bottom sheet when the visibility flag changes, and refills its
 * chapter labels when shown.
 */
public final class SheetStateObserver implements d.o.r {
    public final AudiobookFragment fragment;

    @Override
    public final void a(Object obj) {
        AudiobookFragment fragment = this.fragment;
        Boolean isVisible = (Boolean)obj;
        int pageFlag = AudiobookFragment.DEFAULT_PAGE_FLAG;
        h.j.b.i_2.e(fragment, "this$0");
        h.j.b.i_2.d(isVisible, "it");
        if (isVisible) {
            // A missing sheet or binding always ends in throw null rather than a skipped update.
            BottomSheetBehavior<CoordinatorLayout> sheet = fragment.mBottomSheetBehavior;
            if (sheet != null) {
                // When F is 3, miniPlayerCollapseHelper is reapplied to the root and 3 is passed
                // back to M. Any other value uses miniPlayerExpandHelper with mini_player_collapse
                // and passes 4.
                if (sheet.F == 3) {
                    d.f.c.d_2 miniPlayerCollapseHelper = fragment.miniPlayerCollapseHelper;

                    PlayerBinding layout = fragment.miniPlayerBinding;
                    if (layout != null) {
                        miniPlayerCollapseHelper.d(layout.root);
                        d.f.c.d_2 miniPlayerCollapseHelper2 = fragment.miniPlayerCollapseHelper;
                        PlayerBinding layout2 = fragment.miniPlayerBinding;
                        if (layout2 != null) {
                            miniPlayerCollapseHelper2.a(layout2.root);
                            BottomSheetBehavior<CoordinatorLayout> sheet2 = fragment.mBottomSheetBehavior;
                            if (sheet2 != null) {
                                sheet2.M(3);
                            } else {
                                h.j.b.i_2.j("mBottomSheetBehavior");
                                throw null;
                            }
                        } else {
                            h.j.b.i_2.j("miniPlayerBinding");
                            throw null;
                        }
                    } else {
                        h.j.b.i_2.j("miniPlayerBinding");
                        throw null;
                    }
                } else {
                    d.f.c.d_2 miniPlayerExpandHelper = fragment.miniPlayerExpandHelper;
                    miniPlayerExpandHelper.c(fragment.z0(), R.layout.mini_player_collapse);
                    d.f.c.d_2 miniPlayerExpandHelper2 = fragment.miniPlayerExpandHelper;
                    PlayerBinding miniPlayerBinding = fragment.miniPlayerBinding;
                    if (miniPlayerBinding != null) {
                        miniPlayerExpandHelper2.a(miniPlayerBinding.root);
                        BottomSheetBehavior<CoordinatorLayout> sheet2 = fragment.mBottomSheetBehavior;
                        if (sheet2 != null) {
                            sheet2.M(4);
                        } else {
                            h.j.b.i_2.j("mBottomSheetBehavior");
                            throw null;
                        }
                    } else {
                        h.j.b.i_2.j("miniPlayerBinding");
                        throw null;
                    }
                }
                // This runs on the main thread 200 ms later, never inside this callback, so it
                // always follows the sheet call above.
                SetSheetHideableAction setSheetHideableAction = new SetSheetHideableAction(fragment);

                h.j.b.i_2.e(setSheetHideableAction, "handlerData");
                new Handler(Looper.getMainLooper()).postDelayed(new HandlerRunnable(setSheetHideableAction), 200);
                PlaybackController controller = PlaybackController.instance;
                // Labels come from the controller's current chapter. With none, they keep their
                // previous text.
                MediaEntity mediaEntity = PlaybackController.currentChapter.d();
                if (mediaEntity != null) {
                    // Same format as ChapterChangeObserver: chapter 3 gives "Chapter 3:" in
                    // durationText, with the name in elapsedText.
                    StringBuilder l2 = e.a.b.a.a.h("Chapter ");

                    l2.append(mediaEntity.numericId);
                    l2.append(':');
                    String l3 = l2.toString();
                    PlayerBinding semibinding = fragment.miniPlayerBinding;
                    if (semibinding != null) {
                        semibinding.durationText.setText(l3);
                        PlayerBinding mniPlayerBinding = fragment.miniPlayerBinding;
                        if (mniPlayerBinding != null) {
                            mniPlayerBinding.elapsedText.setText(mediaEntity.chapterName);
                            return;
                        } else {
                            h.j.b.i_2.j("miniPlayerBinding");
                            throw null;
                        }
                    } else {
                        h.j.b.i_2.j("miniPlayerBinding");
                        throw null;
                    }
                } else {
                    return;
                }
            } else {
                h.j.b.i_2.j("mBottomSheetBehavior");
                throw null;
            }
        } else {
            // Hiding calls K(true) before passing 5 to M.
            BottomSheetBehavior<CoordinatorLayout> sheet3 = fragment.mBottomSheetBehavior;
            if (sheet3 != null) {
                sheet3.K(true);
                BottomSheetBehavior<CoordinatorLayout> sheet4 = fragment.mBottomSheetBehavior;
                if (sheet4 != null) {
                    sheet4.M(5);
                } else {
                    h.j.b.i_2.j("mBottomSheetBehavior");
                    throw null;
                }
            } else {
                h.j.b.i_2.j("mBottomSheetBehavior");
                throw null;
            }
        }
    }

    public SheetStateObserver(AudiobookFragment audiobookFragment) {
        this.fragment = audiobookFragment;
    }
}
