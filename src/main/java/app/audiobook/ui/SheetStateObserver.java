/*
 * Observes a Boolean that shows or hides the mini player's bottom sheet. On true, it applies a
 * constraint set to the mini player root, chosen by the sheet's current state, and sets the sheet
 * state to match. It then schedules SetSheetHideableAction on the main looper 200 ms later, and
 * refreshes the chapter labels from PlaybackController.currentChapter when that has a value. On
 * false, it makes the sheet hideable and hides it. Each read of mBottomSheetBehavior or
 * miniPlayerBinding throws an uninitialised-property exception if the fragment has not set it, so
 * values must arrive only after the views are bound.
 */
package app.audiobook.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;

import app.audiobook.MediaEntity;
import app.audiobook.player.PlaybackController;
import app.databinding.MiniPlayerBinding;
import app.playback.util.HandlerRunnable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;
import org.talvalio.officer6.R;

public final class SheetStateObserver implements Observer {
    public final AudiobookFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        AudiobookFragment fragment = this.fragment;
        Boolean isVisible = (Boolean)obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null value throws NullPointerException here rather than counting as false.
        Intrinsics.checkNotNullExpressionValue(isVisible, "it");
        if (isVisible) {
            BottomSheetBehavior<CoordinatorLayout> sheet = fragment.mBottomSheetBehavior;
            if (sheet != null) {
                // If expanded, miniPlayerCollapseHelper is reapplied to the root and that state is
                // set again. Any other state uses miniPlayerExpandHelper with mini_player_collapse
                // and passes STATE_COLLAPSED.
                if (sheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    ConstraintSet miniPlayerCollapseHelper = fragment.miniPlayerCollapseHelper;

                    MiniPlayerBinding layout = fragment.miniPlayerBinding;
                    if (layout != null) {
                        // clone copies the root's current constraints, and applyTo below writes
                        // them back to the same root, so the expanded layout keeps its present
                        // constraints.
                        miniPlayerCollapseHelper.clone(layout.root);
                        ConstraintSet miniPlayerCollapseHelper2 = fragment.miniPlayerCollapseHelper;
                        MiniPlayerBinding layout2 = fragment.miniPlayerBinding;
                        if (layout2 != null) {
                            miniPlayerCollapseHelper2.applyTo(layout2.root);
                            BottomSheetBehavior<CoordinatorLayout> sheet2 = fragment.mBottomSheetBehavior;
                            if (sheet2 != null) {
                                sheet2.setState(BottomSheetBehavior.STATE_EXPANDED);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetBehavior");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                        throw null;
                    }
                } else {
                    ConstraintSet miniPlayerExpandHelper = fragment.miniPlayerExpandHelper;
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // when the collapse constraints are loaded.
                    miniPlayerExpandHelper.clone(fragment.requireContext(), R.layout.mini_player_collapse);
                    ConstraintSet miniPlayerExpandHelper2 = fragment.miniPlayerExpandHelper;
                    MiniPlayerBinding miniPlayerBinding = fragment.miniPlayerBinding;
                    if (miniPlayerBinding != null) {
                        miniPlayerExpandHelper2.applyTo(miniPlayerBinding.root);
                        BottomSheetBehavior<CoordinatorLayout> sheet2 = fragment.mBottomSheetBehavior;
                        if (sheet2 != null) {
                            sheet2.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetBehavior");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                        throw null;
                    }
                }
                SetSheetHideableAction setSheetHideableAction = new SetSheetHideableAction(fragment);

                Intrinsics.checkNotNullParameter(setSheetHideableAction, "handlerData");
                // The hideable change is deferred 200 ms on the main looper, after the state
                // change above has been requested. HandlerRunnable adapts the action for
                // Handler.postDelayed.
                new Handler(Looper.getMainLooper()).postDelayed(new HandlerRunnable(setSheetHideableAction), 200);
                // The chapter is read from PlaybackController, not the view model. A null chapter
                // leaves the labels as they were.
                MediaEntity mediaEntity = PlaybackController.currentChapter.getValue();
                if (mediaEntity != null) {
                    // Same format as ChapterChangeObserver: chapter 3 gives "Chapter 3:" in
                    // tvChapterNumber, with the name in tvChapterName.
                    StringBuilder labelBuilder = new StringBuilder().append("Chapter ");

                    labelBuilder.append(mediaEntity.numericId);
                    labelBuilder.append(':');
                    String chapterLabel = labelBuilder.toString();
                    MiniPlayerBinding miniPlayerBinding = fragment.miniPlayerBinding;
                    if (miniPlayerBinding != null) {
                        miniPlayerBinding.tvChapterNumber.setText(chapterLabel);
                        MiniPlayerBinding miniPlayerBinding2 = fragment.miniPlayerBinding;
                        if (miniPlayerBinding2 != null) {
                            miniPlayerBinding2.tvChapterName.setText(mediaEntity.chapterName);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                        throw null;
                    }
                } else {
                    return;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetBehavior");
                throw null;
            }
        } else {
            // Hiding calls setHideable(true) before passing STATE_HIDDEN to setState.
            BottomSheetBehavior<CoordinatorLayout> sheet3 = fragment.mBottomSheetBehavior;
            if (sheet3 != null) {
                // BottomSheetBehavior hides a sheet only when it is hideable, hence this order.
                sheet3.setHideable(true);
                BottomSheetBehavior<CoordinatorLayout> sheet4 = fragment.mBottomSheetBehavior;
                if (sheet4 != null) {
                    sheet4.setState(BottomSheetBehavior.STATE_HIDDEN);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetBehavior");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetBehavior");
                throw null;
            }
        }
    }

    public SheetStateObserver(AudiobookFragment audiobookFragment) {
        this.fragment = audiobookFragment;
    }
}
