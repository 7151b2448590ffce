/*
 * Lists bookmarked audiobook chapters and forwards row actions to the audiobook view model.
 * onCreateView starts loading all audios and builds the binding and the prefs reader.
 * onViewCreated then builds the adapter and registers observers for chapter data, playback state,
 * the current chapter and the premium flag. Both view models come from the hosting activity's
 * store and factory, so other fragments using that store share them. The adapter calls back
 * through the AudiobookListener methods, and delete and download outcomes are shown as a toast or
 * a dialog.
 */
package app.audiobook.bookmarks;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.audiobook.list.AllAudiobooksAdapter;
import app.audiobook.list.AudiobookListener;
import app.audiobook.player.PlaybackController;
import app.audiobook.ui.GetAllAudiosCoroutine;
import app.billing.BillingViewModel;
import app.databinding.ListBinding;
import app.playback.util.AlertHelper;
import app.prefs.PrefsReader;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.io.File;

import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel;
import org.talvalio.officer6.R;

public final class BookmarkedAudiobooksFragment extends Fragment implements AudiobookListener {
    /**
     * Set in onViewCreated; the observers read this field directly and throw if it is still null.
     */
    public AllAudiobooksAdapter adapter;
    /**
     * Set in onCreateView from the inflated layout's root, list and empty-text views.
     */
    public ListBinding binding;
    /**
     * Read in onViewCreated to pick the adapter's starting showAllControls value.
     */
    public PrefsReader readPrefs;
    /**
     * Kind 0 selects the activity's store and default factory, so this view model outlives the
     * fragment's view; it is first created by the getViewModel call in onCreateView.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AudiobookViewModel.class), new ViewModelStoreLambda(0, this), new ViewModelFactoryLambda(0, this));
    /**
     * Created on first getValue, which happens in onViewCreated when the premium observer is
     * registered; creation calls requireActivity, so the fragment must be attached.
     */
    public final Lazy sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BillingViewModel.class), new ViewModelStoreLambda(1, this), new ViewModelFactoryLambda(1, this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        AudiobookViewModel viewModel = getViewModel();
        // Loading of all audios starts before the view is inflated. Results arrive through the
        // chapters observer registered in onViewCreated.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new GetAllAudiosCoroutine(viewModel).invoke(continuation));
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        View root = inflater.inflate(R.layout.bookmarked_audiobooks_fragment, container, false);
        // viewId tracks the id being looked up, so the exception names whichever view is missing.
        int viewId = R.id.rvBookmarkedAudiobooks;
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.rvBookmarkedAudiobooks);
        if (recyclerView != null) {
            viewId = R.id.tvEmptyBookmarks;
            TextView textView = (TextView) root.findViewById(R.id.tvEmptyBookmarks);
            if (textView != null) {
                // The root is cast to ConstraintLayout, so the layout's top-level view must be
                // one.
                ListBinding listBinding = new ListBinding((ConstraintLayout) root, recyclerView, textView);
                Intrinsics.checkNotNullExpressionValue(listBinding, "inflate(inflater, container, false)");
                this.binding = listBinding;
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // readPrefs is created only here, so onViewCreated must run after onCreateView.
                this.readPrefs = new PrefsReader(context);
                ListBinding listBinding2 = this.binding;
                if (listBinding2 != null) {
                    ConstraintLayout constraintLayout = listBinding2.root;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                    return constraintLayout;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onPlayClick(String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        // Only the shared loading flag is set here; the chapter id is checked for null and goes
        // nowhere else.
        PlaybackController.isLoading.setValue(Boolean.TRUE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each onViewCreated builds a fresh adapter, replacing any earlier one.
        AllAudiobooksAdapter audiobookAdapter = this.adapter = new AllAudiobooksAdapter();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        audiobookAdapter.setContext(context);
        AllAudiobooksAdapter audiobookAdapter2 = this.adapter;
        if (audiobookAdapter2 != null) {
            PrefsReader prefsReader = this.readPrefs;
            if (prefsReader != null) {
                // The starting value comes from saved preferences; AdapterRefreshObserver can
                // later raise it to true when the premium flag arrives.
                audiobookAdapter2.showAllControls = prefsReader.isAudioPurchased();
                // tell the adapter's observers that the data changed
                audiobookAdapter2.notifyDataSetChanged();
                AllAudiobooksAdapter audiobookAdapter3 = this.adapter;
                if (audiobookAdapter3 != null) {
                    // Row actions are routed back to this fragment's AudiobookListener methods.
                    audiobookAdapter3.setListener(this);
                    ListBinding listBinding = this.binding;
                    if (listBinding != null) {
                        RecyclerView recyclerView = listBinding.list;
                        AllAudiobooksAdapter audiobookAdapter4 = this.adapter;
                        if (audiobookAdapter4 != null) {
                            recyclerView.setAdapter(audiobookAdapter4);
                            ListBinding listBinding2 = this.binding;
                            if (listBinding2 != null) {
                                RecyclerView.ItemAnimator itemAnimator = listBinding2.list.getItemAnimator();
                                if (itemAnimator != null) {
                                    // Any running item animations jump to their end state before
                                    // the observers start delivering data.
                                    itemAnimator.endAnimations();
                                }
                                // Every observer is tied to the view lifecycle, so each stops with
                                // the view and a new view gets a fresh set without the old ones
                                // piling up.
                                getViewModel().chapters.observe(getViewLifecycleOwner(), new AudiobookListObserver(this));
                                PlaybackController.playbackState.observe(getViewLifecycleOwner(), new CurrentChapterObserver(this));
                                getViewModel().currentChapter.observe(getViewLifecycleOwner(), new PlayingChapterRowObserver(this));
                                ((BillingViewModel) this.sharedViewModel.getValue()).premiumLiveData.observe(getViewLifecycleOwner(), new AdapterRefreshObserver(this));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("allAudiobooksAdapter");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("allAudiobooksAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("readPrefs");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("allAudiobooksAdapter");
        throw null;
    }

    /**
     * The first call creates the activity-scoped view model, so the fragment must already be
     * attached.
     */
    public final AudiobookViewModel getViewModel() {
        return (AudiobookViewModel) this.viewModel.getValue();
    }

    @Override
    public void onDeleteClick(String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        AudiobookViewModel viewModel = getViewModel();
        // The activity's files directory is passed to deleteAudio. The outcome is reported by
        // DeleteAudiobookCallback.
        File filesDir = requireActivity().getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "requireActivity().filesDir");
        viewModel.deleteAudio(chapterId, filesDir, new DeleteAudiobookCallback());
    }

    @Override
    public void onBookmarkToggle(int bookmarkStatus, String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        // Forwards the new bookmark value and chapter id unchanged.
        getViewModel().updateBookmarkStatus(bookmarkStatus, chapterId);
    }

    @Override
    public void onDownloadClick(String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        // The callback passed here shows an info dialog asking the user to download the audio
        // first; when it runs is up to createChainWorkAndAppend.
        getViewModel().createChainWorkAndAppend(chapterId, new BookmarkFailureCallback());
    }

    /**
     * Receives a Boolean outcome and shows a short toast.
     */
    public final class DeleteAudiobookCallback extends Lambda implements Function1 {
        /**
         * Arity 1 matches Function1.
         */
        public DeleteAudiobookCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object deleted) {
            FragmentActivity activity;
            String message;
            // The outcome is unboxed with no null check, so a null argument throws
            // NullPointerException.
            if (((Boolean) deleted).booleanValue()) {
                activity = BookmarkedAudiobooksFragment.this.requireActivity();
                message = "File successfully deleted";
            } else {
                activity = BookmarkedAudiobooksFragment.this.requireActivity();
                message = "Error encountered while deleting";
            }
            // The toast uses the activity as context, so the fragment must still be attached when
            // the callback runs, or requireActivity throws.
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
    }

    /**
     * Takes no arguments and shows a titled info dialog on the hosting activity.
     */
    public final class BookmarkFailureCallback extends Lambda implements Function0 {

        public BookmarkFailureCallback() {
            super(0);
        }

        @Override
        public Object invoke() {
            // requireActivity throws IllegalStateException if the fragment has been detached by
            // the time this runs.
            FragmentActivity activity = BookmarkedAudiobooksFragment.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            AlertHelper.infoDialog(activity, "Bookmarks", "Please download the audio first in order to save tracks");
            return Unit.INSTANCE;
        }
    }
}
