/*
 * Shows one list row per audiobook chapter, with play, bookmark and options buttons, a download
 * progress bar, a duration, a chapter label and a title. The caller hands over the list with
 * setItems and must call setContext before the first bind. The listener comes from setListener,
 * and showAllControls is a public flag. onCreateViewHolder inflates the row and wires its views
 * into a binding, and onBindViewHolder then sets each control from the item's numericId,
 * downloadStatus and isBookmarked. Row clicks go to click listeners that receive the
 * AudiobookListener. updatePlayIcon reads the shared PlaybackController.currentChapter and
 * playbackState to choose between the play and pause icons.
 */
package app.audiobook.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.audiobook.AudiobooksEntity;
import app.audiobook.MediaEntity;
import app.audiobook.player.PlaybackController;
import app.databinding.ListItemAudiobooksBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.talvalio.officer6.R;

public final class AllAudiobooksAdapter extends RecyclerView.Adapter<AllAudiobooksAdapter.TaskListViewHolder> {
    /**
     * Stays null until setListener is called, and is passed as it is into each row's click
     * listeners.
     */
    public AudiobookListener listener;
    public Context context;
    /**
     * Defaults to false and is read on each bind; it has no setter that calls
     * notifyDataSetChanged, so a change shows only on rows bound afterwards.
     */
    public boolean showAllControls;
    /**
     * Starts as an empty list, so the adapter reports zero rows until setItems is called.
     */
    public List<AudiobooksEntity> items = CollectionsKt.emptyList();

     public AllAudiobooksAdapter() {
     }

    @Override
    public TaskListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_audiobooks, viewGroup, false);
        // missingId is moved forward before each lookup, so if a lookup returns null it still
        // names that view, and the exception below reports the first missing ID.
        int missingId = R.id.btnAudioBookmark;
        ImageButton btnAudioBookmark = (ImageButton) view.findViewById(R.id.btnAudioBookmark);
        if (btnAudioBookmark != null) {
            missingId = R.id.btnAudioOptions;
            ImageButton btnAudioOptions = (ImageButton) view.findViewById(R.id.btnAudioOptions);
            if (btnAudioOptions != null) {
                missingId = R.id.btnPlayPauseAudio;
                ImageButton btnPlayPauseAudio = (ImageButton) view.findViewById(R.id.btnPlayPauseAudio);
                if (btnPlayPauseAudio != null) {
                    missingId = R.id.circularProgressbar;
                    ProgressBar circularProgressbar = (ProgressBar) view.findViewById(R.id.circularProgressbar);
                    if (circularProgressbar != null) {
                        missingId = R.id.tvAudioDuration;
                        TextView tvAudioDuration = (TextView) view.findViewById(R.id.tvAudioDuration);
                        if (tvAudioDuration != null) {
                            missingId = R.id.tvAudioNumber;
                            TextView tvAudioNumber = (TextView) view.findViewById(R.id.tvAudioNumber);
                            if (tvAudioNumber != null) {
                                missingId = R.id.tvAudioTitle;
                                TextView tvAudioTitle = (TextView) view.findViewById(R.id.tvAudioTitle);
                                if (tvAudioTitle != null) {
                                    // The layout root is cast to ConstraintLayout, so the row
                                    // layout's root must be one or the cast throws
                                    // ClassCastException.
                                    ListItemAudiobooksBinding binding = new ListItemAudiobooksBinding((ConstraintLayout) view, btnAudioBookmark, btnAudioOptions, btnPlayPauseAudio,
                                            circularProgressbar, tvAudioDuration, tvAudioNumber, tvAudioTitle);
                                    Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
                                    // The holder constructor ignores its second argument, so null
                                    // is passed.
                                    return new TaskListViewHolder(binding, null);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing view for the
        // exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(TaskListViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // RecyclerView passes positions below getItemCount, which is the size of this same list.
        AudiobooksEntity item = items.get(position);
        // The fields are read once per bind, and these values are passed into the click listeners
        // built at the end, so later changes reach a row only after it is bound again.
        Context context = this.context;
        boolean showAllControls = this.showAllControls;
        AudiobookListener audiobookListener = listener;
        Intrinsics.checkNotNullParameter(item, "item");
        ListItemAudiobooksBinding binding = holder.binding;
        // Holders are recycled, and an earlier bind may have hidden these controls or greyed the
        // text, so every bind starts from visible controls and white text.
        binding.btnPlayPauseAudio.setVisibility(View.VISIBLE);
        binding.btnAudioBookmark.setVisibility(View.VISIBLE);
        binding.btnAudioOptions.setVisibility(View.VISIBLE);
        TextView tvAudioTitle = binding.tvAudioTitle;
        // context must already be set through setContext; if it is null, checkNotNull throws
        // NullPointerException.
        Intrinsics.checkNotNull(context);
        tvAudioTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
        binding.tvAudioNumber.setTextColor(ContextCompat.getColor(context, R.color.white));
        // Without showAllControls only chapter 1 keeps its controls.
        if (!showAllControls) {
            // Example: with showAllControls false and numericId 3, all three buttons are GONE and
            // both texts turn grey_black, and the download block below is skipped for this row.
            if (item.numericId != 1) {
                binding.btnPlayPauseAudio.setVisibility(View.GONE);
                binding.btnAudioBookmark.setVisibility(View.GONE);
                binding.btnAudioOptions.setVisibility(View.GONE);
                binding.tvAudioTitle.setTextColor(ContextCompat.getColor(context, R.color.grey_black));
                binding.tvAudioNumber.setTextColor(ContextCompat.getColor(context, R.color.grey_black));
            } else {
                binding.btnPlayPauseAudio.setVisibility(View.VISIBLE);
                binding.btnAudioBookmark.setVisibility(View.VISIBLE);
                binding.btnAudioOptions.setVisibility(View.VISIBLE);
                binding.tvAudioTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
                binding.tvAudioNumber.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
        }
        // The same condition gates the download state, so rows hidden above are not given a play
        // icon or a progress bar.
        if (item.numericId == 1 || showAllControls) {
            // Status 0 and 3 show the options and play buttons and hide the progress bar, each
            // with its own tag. Status 1 and 2 make the options and play buttons INVISIBLE, which
            // keeps their layout space, and show the progress bar. Any other value keeps the state
            // set at the start of bind.
            int downloadStatus = item.downloadStatus;
            if (downloadStatus != 0) {
                if (downloadStatus != 1) {
                    if (downloadStatus != 2) {
                        if (downloadStatus == 3) {
                            holder.updatePlayIcon(item, context);
                            binding.btnAudioOptions.setVisibility(View.VISIBLE);
                            // The tag is set only for status 0 and 3, so rows with other statuses
                            // keep whatever tag the recycled button last had.
                            binding.btnAudioOptions.setTag("Delete");
                            binding.circularProgressbar.setVisibility(View.GONE);
                            binding.btnPlayPauseAudio.setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.btnAudioOptions.setVisibility(View.INVISIBLE);
                        binding.btnPlayPauseAudio.setVisibility(View.INVISIBLE);
                        binding.circularProgressbar.setVisibility(View.VISIBLE);
                        binding.circularProgressbar.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.btnAudioOptions.setVisibility(View.INVISIBLE);
                    binding.circularProgressbar.setVisibility(View.GONE);
                    binding.btnPlayPauseAudio.setVisibility(View.INVISIBLE);
                    binding.circularProgressbar.setVisibility(View.VISIBLE);
                }
            } else {
                binding.btnAudioOptions.setTag("download");
                binding.btnAudioOptions.setVisibility(View.VISIBLE);
                binding.circularProgressbar.setVisibility(View.GONE);
                binding.btnPlayPauseAudio.setVisibility(View.VISIBLE);
                holder.updatePlayIcon(item, context);
            }
        }
        // Only the value 1 selects the filled bookmark icon; 0 or any other value gives the
        // unselected one.
        int isBookmarked = item.isBookmarked;
        int bookmarkIcon = R.drawable.ic_selected_bookmark;
        if (isBookmarked != 1) {
            bookmarkIcon = R.drawable.ic_unselected_bookmark;
        }
        binding.btnAudioBookmark.setImageDrawable(ContextCompat.getDrawable(context, bookmarkIcon));
        // stringPlus joins the label and the number, so numericId 3 gives "Chapter 3".
        String chapterLabel = Intrinsics.stringPlus("Chapter ", item.numericId);
        binding.tvAudioNumber.setText(chapterLabel);
        binding.tvAudioDuration.setText(item.playTime);
        binding.tvAudioTitle.setText(item.title);
        // New listeners replace the old ones on every bind, so a recycled holder never acts on the
        // item it showed before.
        binding.btnPlayPauseAudio.setOnClickListener(new PlayClickListener(item, holder, audiobookListener, context));
        binding.btnAudioBookmark.setOnClickListener(new ToggleClickListener(audiobookListener, item));
        binding.btnAudioOptions.setOnClickListener(new AudiobookMenuClickListener(holder, item, audiobookListener));
    }


    /**
     * The given list is stored as it is, and notifyDataSetChanged rebinds every visible row
     * instead of working out which rows changed.
     */
    public final void setItems(List<AudiobooksEntity> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        items = list;
        notifyDataSetChanged();
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void setListener(AudiobookListener audiobookListener) {
        Intrinsics.checkNotNullParameter(audiobookListener, "audiobookListener");
        listener = audiobookListener;
    }


    /**
     * Holds only the row binding, so onBindViewHolder and updatePlayIcon work on the views through
     * it.
     */
    public static final class TaskListViewHolder extends RecyclerView.ViewHolder {
        public final ListItemAudiobooksBinding binding;

        public TaskListViewHolder(ListItemAudiobooksBinding listItemAudiobooksBinding, DefaultConstructorMarker marker) {
            super(listItemAudiobooksBinding.getRoot());
            binding = listItemAudiobooksBinding;
        }

        /**
         * Shows the pause icon only when the chapterId from currentChapter.getValue() equals this
         * item's id and playbackState is PLAY. A null chapter compares as null and gives the play icon.
         */
        public final void updatePlayIcon(AudiobooksEntity audiobooksEntity, Context context) {
            MediaEntity chapter = PlaybackController.currentChapter.getValue();
            boolean isCurrentChapter = Intrinsics.areEqual(chapter == null ? null : chapter.chapterId, audiobooksEntity.id);
            int playIcon = R.drawable.ic_play_button;
            if (isCurrentChapter) {
                if (PlaybackController.playbackState.getValue() == PlaybackController.PlaybackState.PLAY) {
                    binding.btnPlayPauseAudio.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pause_button));
                    return;
                }
            }
            binding.btnPlayPauseAudio.setImageDrawable(ContextCompat.getDrawable(context, playIcon));
        }

    }
}
