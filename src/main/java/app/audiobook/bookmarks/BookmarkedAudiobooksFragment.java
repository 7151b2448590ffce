package app.audiobook.bookmarks;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.audiobook.list.AudiobookAdapter;
import app.audiobook.list.AudiobookListener;
import app.audiobook.player.PlaybackController;
import app.audiobook.ui.GetAllAudiosCoroutine;
import app.billing.BillingViewModel;
import app.databinding.ListBinding;
import app.prefs.PrefsReader;

import d.l.b.m;

import h.j.b.i_2;
import h.j.b.j;
import h.j.b.n;

import java.io.File;

import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel;
import org.talvalio.officer6.R;

/**
 * Lists only bookmarked chapters. Both view models take their store and factory from the hosting
 * activity, so they are shared with other fragments of that activity.
 */
public final class BookmarkedAudiobooksFragment extends m implements AudiobookListener {
    public static final int DEFAULT_POSITION = 0;
    public AudiobookAdapter adapter;
    public ListBinding binding;
    public PrefsReader readPrefs;
    /**
     * Indexes 0 and 1 select the lambdas, which treat both values the same.
     */
    public final h.a viewModel = d.h.a.n(this, n.a(AudiobookViewModel.class), new ViewModelStoreLambda(0, this), new ViewModelFactoryLambda(0, this));
    public final h.a sharedViewModel = d.h.a.n(this, n.a(BillingViewModel.class), new ViewModelStoreLambda(1, this), new ViewModelFactoryLambda(1, this));

    @Override // d.l.b.m
    public View Z(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        i_2.e(inflater, "inflater");
        AudiobookViewModel viewModel = getViewModel();
        // Loading of all audios starts before the view is inflated. Results arrive through the
        // chapters observer registered in s0.
        e.b.a.b.a.d0(d.h.a.w(viewModel), null, null, new GetAllAudiosCoroutine(viewModel, null), 3, null);
        View inflate = inflater.inflate(R.layout.bookmarked_audiobooks_fragment, viewGroup, false);
        // i tracks the id being looked up, so the exception names whichever view is missing.
        int i = R.id.rvBookmarkedAudiobooks;
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rvBookmarkedAudiobooks);
        if (recyclerView != null) {
            i = R.id.tvEmptyBookmarks;
            TextView textView = (TextView) inflate.findViewById(R.id.tvEmptyBookmarks);
            if (textView != null) {
                ListBinding listBinding = new ListBinding((ConstraintLayout) inflate, recyclerView, textView);
                i_2.d(listBinding, "inflate(inflater, container, false)");
                this.binding = listBinding;
                Context context = z0();
                i_2.d(context, "requireContext()");
                // readPrefs is created only here, so s0 must run after Z.
                this.readPrefs = new PrefsReader(context);
                ListBinding listBinding2 = this.binding;
                if (listBinding2 != null) {
                    ConstraintLayout constraintLayout = listBinding2.root;
                    i_2.d(constraintLayout, "binding.root");
                    return constraintLayout;
                }
                i_2.j("binding");
                throw null;
            }
        }
        // Reached only when a required view is absent from the layout.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onPlayClick(String str) {
        i_2.e(str, "chapterId");
        // Only raises the loading flag. chapterId is checked but not used further.
        PlaybackController.isLoading.j(Boolean.TRUE);
    }

    @Override // d.l.b.m
    public void s0(View view, Bundle bundle) {
        i_2.e(view, "view");
        AudiobookAdapter audiobookAdapter = this.adapter = new AudiobookAdapter();
        Context context = z0();
        i_2.d(context, "requireContext()");
        audiobookAdapter.setContext(context);
        AudiobookAdapter audiobookAdapter2 = this.adapter;
        if (audiobookAdapter2 != null) {
            PrefsReader prefsReader = this.readPrefs;
            if (prefsReader != null) {
                // Set from purchase state when the view is created. AdapterRefreshObserver can
                // later switch controls on but never off.
                audiobookAdapter2.showAllControls = prefsReader.isAudioPurchased();
                // tell the adapter's observers that the data changed
                audiobookAdapter2.a_4.b();
                AudiobookAdapter audiobookAdapter3 = this.adapter;
                if (audiobookAdapter3 != null) {
                    audiobookAdapter3.setListener(this);
                    ListBinding listBinding = this.binding;
                    if (listBinding != null) {
                        RecyclerView recyclerView = listBinding.list;
                        AudiobookAdapter audiobookAdapter4 = this.adapter;
                        if (audiobookAdapter4 != null) {
                            recyclerView.setAdapter(audiobookAdapter4);
                            ListBinding listBinding2 = this.binding;
                            if (listBinding2 != null) {
                                RecyclerView.j itemAnimator = listBinding2.list.getItemAnimator();
                                if (itemAnimator != null) {
                                    itemAnimator.f();
                                }
                                // Observers are registered after the adapter is attached, because
                                // each of them writes to the adapter.
                                getViewModel().chapters.e(K(), new AudiobookListObserver(this));
                                PlaybackController.playbackState.e(K(), new CurrentChapterObserver(this));
                                getViewModel().currentChapter.e(K(), new SearchQueryObserver(this));
                                ((BillingViewModel) this.sharedViewModel.getValue()).premiumLiveData.e(K(), new AdapterRefreshObserver(this));
                                return;
                            }
                            i_2.j("binding");
                            throw null;
                        }
                        i_2.j("allAudiobooksAdapter");
                        throw null;
                    }
                    i_2.j("binding");
                    throw null;
                }
                i_2.j("allAudiobooksAdapter");
                throw null;
            }
            i_2.j("readPrefs");
            throw null;
        }
        i_2.j("allAudiobooksAdapter");
        throw null;
    }

    public final AudiobookViewModel getViewModel() {
        return (AudiobookViewModel) this.viewModel.getValue();
    }

    @Override
    public void onDownloadClick(String str) {
        i_2.e(str, "chapterId");
        AudiobookViewModel viewModel = getViewModel();
        // The activity's files directory is passed to deleteAnAudio. The outcome is reported by
        // DeleteAudiobookCallback.
        File filesDir = y0().getFilesDir();
        i_2.d(filesDir, "requireActivity().filesDir");
        viewModel.deleteAnAudio(str, filesDir, new DeleteAudiobookCallback());
    }

    @Override
    public void onChapterSelected(int i, String str) {
        i_2.e(str, "chapterId");
        // Forwards the row position and chapter id unchanged.
        getViewModel().updateBookmarkStatus(i, str);
    }

    @Override
    public void onDeleteClick(String str) {
        i_2.e(str, "chapterId");
        // If the request cannot go ahead, BookmarkFailureCallback shows the download-first dialog.
        getViewModel().createChainWorkAndAppend(str, new BookmarkFailureCallback());
    }

    /**
     * Receives a Boolean outcome and shows a short toast; 0 is Toast.LENGTH_SHORT.
     */
    public final class DeleteAudiobookCallback extends j implements h.j.a.l {
        public DeleteAudiobookCallback() {
            super(1);
        }

        @Override
        public Object h(Object obj) {
            d.l.b.p activity;
            String str;
            if (((Boolean) obj).booleanValue()) {
                activity = BookmarkedAudiobooksFragment.this.y0();
                str = "File successfully deleted";
            } else {
                activity = BookmarkedAudiobooksFragment.this.y0();
                str = "Error encountered while deleting";
            }
            // Needs the fragment still attached to an activity when the result arrives.
            Toast.makeText(activity, str, 0).show();
            return h.f_2.a;
        }
    }

    /**
     * Tells the user to download the audio before saving tracks.
     */
    public final class BookmarkFailureCallback extends j implements h.j.a.a {

        public BookmarkFailureCallback() {
            super(0);
        }

        @Override
        public Object a() {
            d.l.b.p activity = BookmarkedAudiobooksFragment.this.y0();
            i_2.d(activity, "requireActivity()");
            e.b.a.b.a.V(activity, "Bookmarks", "Please download the audio first in order to save tracks");
            return h.f_2.a;
        }
    }
}
