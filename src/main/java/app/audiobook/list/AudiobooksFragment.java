/*
 * Shows a downloaded chapter list and an online chapter list, each with its own
 * AllAudiobooksAdapter, and keeps them in step with LiveData from the activity-scoped
 * AudiobookViewModel, PlaybackController and BillingViewModel. onCreateView binds the layout,
 * starts the view model's two collector coroutines and sets up billing when nothing is purchased.
 * onViewCreated, which runs next, registers the observers, builds both adapters and wires the
 * title button. The observer classes call back into this fragment: DownloadedListObserver hands
 * items to its adapter, the playback observers call refreshChapterRow, and PremiumObserver unlocks
 * all controls. Row actions come back through the AudiobookListener methods, which forward to the
 * view model or PlaybackController.
 */
package app.audiobook.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.audiobook.MediaEntity;
import app.audiobook.AudiobooksEntity;
import app.audiobook.player.PlaybackController;
import app.audiobook.ui.DownloadedAudiosCoroutine;
import app.audiobook.ui.OnlineAudiobooksCollector;
import app.billing.BillingViewModel;
import app.databinding.DetailBinding;
import app.playback.util.AlertHelper;
import app.prefs.PrefsReader;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel;
import org.talvalio.officer6.R;

public final class AudiobooksFragment extends Fragment implements AudiobookListener {
    /**
     * Adapter for binding.list, fed from downloadedChapters; it is created in onViewCreated, so
     * every use assumes that method has run.
     */
    public AllAudiobooksAdapter downloadedAdapter;
    public DetailBinding binding;
    /**
     * Adapter for binding.secondaryList, fed from onlineChapters; it is created in onViewCreated
     * alongside downloadedAdapter.
     */
    public AllAudiobooksAdapter onlineAdapter;
    /**
     * onViewCreated, BuyAllClickListener and PremiumObserver read the isAudioPurchased flag
     * through this.
     */
    public PrefsReader readPrefs;
    /**
     * Both lazies resolve on first read from the activity's ViewModelStore, via StoreProvider and
     * FactoryProvider with kind 0 here and kind 1 below.
     */
    public final Lazy viewModel;
    public final Lazy premiumViewModel;
    public static final int DEFAULT_MODE;

    public AudiobooksFragment() {
        // Only the providers are stored here; requireActivity runs when a getter first reads a
        // lazy, so the constructor needs no attached activity.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AudiobookViewModel.class), new StoreProvider(0, this), new FactoryProvider(0, this));
        premiumViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BillingViewModel.class), new StoreProvider(1, this), new FactoryProvider(1, this));
    }

    static {
        DEFAULT_MODE = 0;
    }

    // Refreshes the row of the requested chapter (or of the current one) in the list it belongs to.
    public final void refreshChapterRow(Pair<String, Boolean> request) {
        // PlaybackStateObserver passes an empty id, which takes the current chapter's values;
        // PlaybackRequestObserver passes a named chapter and its downloaded flag.
        String chapterId;
        boolean isDownloaded;
        // Nothing is refreshed while no chapter is current, even when the request names a chapter.
        MediaEntity mediaEntity = PlaybackController.currentChapter.getValue();
        if (mediaEntity != null) {
            // The request's id and flag are used only when its first element passes this check.
            // Otherwise the current chapter's own values are used.
            if (!StringsKt.isBlank(request.getFirst())) {
                chapterId = request.getFirst();
                isDownloaded = request.getSecond().booleanValue();
            } else {
                chapterId = mediaEntity.chapterId;
                isDownloaded = mediaEntity.isDownloaded;
            }
            // Example: the request ("ch7", false) targets the online list and ("ch7", true)
            // targets the downloaded list; the id "ch1" goes to the downloaded list whatever its
            // flag.
            if (isDownloaded || Objects.equals(chapterId, "ch1")) {
                List<AudiobooksEntity> chapters = getViewModel().downloadedChapters.getValue();
                // A null or empty downloadedChapters list ends the method with no refresh.
                if (chapters == null || chapters.isEmpty()) {
                    return;
                }
                try {
                    RecyclerView.Adapter adapter = this.downloadedAdapter;
                    ArrayList<AudiobooksEntity> list = new ArrayList<>();
                    Iterator<AudiobooksEntity> iterator = chapters.iterator();
                    while (iterator.hasNext()) {
                        AudiobooksEntity entity = iterator.next();
                        // Every entity with the matching id is collected, but only the first one
                        // is used.
                        if (Objects.equals(entity.id, chapterId)) {
                            list.add(entity);
                        }
                    }
                    // If nothing matches, list.get(0) throws IndexOutOfBoundsException and the
                    // catch below returns silently; otherwise only that entity's row, for example
                    // position 3, is redrawn.
                    adapter.notifyItemChanged(chapters.indexOf(list.get(0)));
                    return;
                } catch (IndexOutOfBoundsException e) {
                    return;
                }
            }
            // A null onlineChapters value also ends the method without a refresh.
            List<AudiobooksEntity> chapters = getViewModel().onlineChapters.getValue();
            if (chapters != null) {
                if (chapters.isEmpty()) {
                    return;
                }
                try {
                    RecyclerView.Adapter adapter = this.onlineAdapter;
                    ArrayList<AudiobooksEntity> list = new ArrayList<>();
                    Iterator<AudiobooksEntity> iterator = chapters.iterator();
                    while (iterator.hasNext()) {
                        AudiobooksEntity entity = iterator.next();
                        if (Objects.equals(entity.id, chapterId)) {
                            list.add(entity);
                        }
                    }
                    // Same lookup as above, but the position is taken in onlineChapters and
                    // passed to onlineAdapter.
                    adapter.notifyItemChanged(chapters.indexOf(list.get(0)));
                    return;
                } catch (IndexOutOfBoundsException e) {
                    return;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Context context = requireContext();
        context.getSharedPreferences("PREFS_SAVE_HAZMAT6", Context.MODE_PRIVATE);
        // readPrefs must be set here because onViewCreated, which runs after this method returns,
        // reads it.
        this.readPrefs = new PrefsReader(requireContext());
        View view = layoutInflater.inflate(R.layout.all_audiobooks_fragment, viewGroup, false);
        // missingId always holds the id being looked up next, so the exception at the end names
        // the first view the layout lacks; lookups stop at the first null.
        int missingId = R.id.blackLine;
        View blackLine = view.findViewById(R.id.blackLine);
        if (blackLine != null) {
            missingId = R.id.btnBuyAll;
            TextView btnBuyAll = (TextView) view.findViewById(R.id.btnBuyAll);
            if (btnBuyAll != null) {
                missingId = R.id.listenMoreLayout;
                ConstraintLayout listenMoreLayout = (ConstraintLayout) view.findViewById(R.id.listenMoreLayout);
                if (listenMoreLayout != null) {
                    missingId = R.id.rvAllDownloadedAudiobooks;
                    RecyclerView rvAllDownloadedAudiobooks = (RecyclerView) view.findViewById(R.id.rvAllDownloadedAudiobooks);
                    if (rvAllDownloadedAudiobooks != null) {
                        missingId = R.id.rvAllOnlineAudiobooks;
                        RecyclerView rvAllOnlineAudiobooks = (RecyclerView) view.findViewById(R.id.rvAllOnlineAudiobooks);
                        if (rvAllOnlineAudiobooks != null) {
                            missingId = R.id.tvListenMore;
                            TextView tvListenMore = (TextView) view.findViewById(R.id.tvListenMore);
                            if (tvListenMore != null) {
                                // The inflated layout's root must be a NestedScrollView, and it
                                // becomes the fragment's view.
                                NestedScrollView root = (NestedScrollView) view;
                                DetailBinding detailBinding = new DetailBinding(root, blackLine, btnBuyAll, listenMoreLayout, rvAllDownloadedAudiobooks, rvAllOnlineAudiobooks, tvListenMore);
                                this.binding = detailBinding;
                                AudiobookViewModel viewModel = getViewModel();
                                // Both collectors run in viewModelScope, so they outlive this view
                                // and stop only when the view model is cleared; every onCreateView
                                // call launches another pair.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> new OnlineAudiobooksCollector(viewModel).invoke(continuation));
                                AudiobookViewModel viewModel2 = getViewModel();
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> new DownloadedAudiosCoroutine(viewModel2).invoke(continuation));
                                // Billing is initialized only while no purchase is stored, which
                                // is the only case in which the title button starts a purchase.
                                if (!readPrefs.isAudioPurchased()) {
                                    BillingViewModel billingViewModel = getPremiumViewModel();
                                    FragmentActivity fragmentActivity = requireActivity();
                                    billingViewModel.initializeBillingClient(fragmentActivity);
                                }
                                final NestedScrollView scrollView = this.binding.scrollView;
                                return scrollView;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onPlayClick(final String chapterId) {
        PlaybackController.isLoading.setValue(true);
    }

    @Override
    public void onResume() {
        if (PlaybackController.currentChapter.getValue() == null) {
            RecyclerView.Adapter audiobookAdapter = this.downloadedAdapter;
            audiobookAdapter.notifyDataSetChanged();
            RecyclerView.Adapter audiobookAdapter2 = this.onlineAdapter;
            audiobookAdapter2.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        getViewModel().onlineChapters.observe(getViewLifecycleOwner(), new AudiobooksObserver(this));
        getViewModel().downloadedChapters.observe(getViewLifecycleOwner(), new DownloadedListObserver(this));
        PlaybackController.playbackState.observe(getViewLifecycleOwner(), new PlaybackStateObserver(this));
        getViewModel().currentChapter.observe(getViewLifecycleOwner(), new PlaybackRequestObserver(this));
        getPremiumViewModel().premiumLiveData.observe(getViewLifecycleOwner(), new PremiumObserver(this));
        // Each adapter starts with showAllControls equal to the stored purchase flag;
        // PremiumObserver and BuyAllClickListener can later set it to true.
        this.onlineAdapter = new AllAudiobooksAdapter();
        onlineAdapter.setContext(requireContext());
        onlineAdapter.showAllControls = this.readPrefs.isAudioPurchased();
        onlineAdapter.notifyDataSetChanged();
        onlineAdapter.setListener(this);
        // secondaryList shows the online chapters and list shows the downloaded ones;
        // refreshChapterRow and the observers pick their adapters to match.
        RecyclerView secondaryList = this.binding.secondaryList;
        secondaryList.setAdapter(onlineAdapter);
        this.downloadedAdapter = new AllAudiobooksAdapter();
        downloadedAdapter.setContext(requireContext());
        downloadedAdapter.showAllControls = this.readPrefs.isAudioPurchased();
        downloadedAdapter.notifyDataSetChanged();
        downloadedAdapter.setListener(this);
        RecyclerView list = this.binding.list;
        list.setAdapter(downloadedAdapter);
        // The title acts as the buy or download button; BuyAllClickListener compares its text with
        // "Buy All" to choose an action, so this label and that check must agree.
        this.binding.title.setOnClickListener(new BuyAllClickListener(this));
        TextView title = this.binding.title;
        title.setText(!readPrefs.isAudioPurchased() ? "Buy All" : "Download All");
    }

    /**
     * The first call on either getter creates or fetches the activity-scoped view model, so the
     * fragment must be attached.
     */
    public final AudiobookViewModel getViewModel() {
        return (AudiobookViewModel)viewModel.getValue();
    }

    public final BillingViewModel getPremiumViewModel() {
        return (BillingViewModel)premiumViewModel.getValue();
    }

    @Override
    public void onDeleteClick(final String chapterId) {
        // deleteAudio gets the chapter id, the app's files directory and a callback that receives
        // a Boolean success flag.
        AudiobookViewModel viewModel = getViewModel();
        File filesDir = requireActivity().getFilesDir();
        // Reports the result of removing the chapter's file and resets the player if that chapter is loaded.
        final class DeleteResultCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object result) {
                FragmentActivity activity;
                String message;
                // On success, if the loaded chapter matches the deleted id, it is replaced by a
                // copy that keeps its id, bookmark, name and numericId and sets the other three
                // flags to false, true and false; playback then stops.
                if ((Boolean) result) {
                    MediaEntity current = PlaybackController.currentChapter.getValue();
                    if (current != null) {
                        if (Objects.equals(current.chapterId, chapterId)) {
                            PlaybackController.currentChapter.setValue(new MediaEntity(current.chapterId, false, current.isBookmarked, current.chapterName, true, current.numericId, false));
                            PlaybackController.stopPlayback();
                        }
                    }
                    // requireActivity throws IllegalStateException if the fragment has detached by
                    // the time the result arrives.
                    activity = requireActivity();
                    message = "File successfully deleted";
                } else {
                    activity = requireActivity();
                    message = "Error encountered while deleting";
                }
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                // Unit.INSTANCE satisfies the Function1 return type; the value carries no result.
                return Unit.INSTANCE;
            }

            DeleteResultCallback() {
                super(1);
            }
        }
        viewModel.deleteAudio(chapterId, filesDir, new DeleteResultCallback());
    }

    @Override
    public void onDownloadClick(final String chapterId) {
        // This action is passed to createChainWorkAndAppend with the chapter id; the view model
        // decides when it runs, and it only shows an informational dialog.
        final class OfflineDialogAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                FragmentActivity activity = requireActivity();
                AlertHelper.infoDialog(activity, "No internet connection", "Please connect to internet to listen to audiobooks.");
                return Unit.INSTANCE;
            }

            OfflineDialogAction() {
                super(0);
            }
        }
        getViewModel().createChainWorkAndAppend(chapterId, new OfflineDialogAction());
    }

    @Override
    public void onBookmarkToggle(final int isBookmarked, final String chapterId) {
        // isBookmarked is the new bookmark value. ToggleClickListener computes it as the opposite
        // of the current value.
        getViewModel().updateBookmarkStatus(isBookmarked, chapterId);
    }
}
