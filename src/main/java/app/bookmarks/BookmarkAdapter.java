/*
 * Shows bookmarks in a RecyclerView. onCreateViewHolder inflates one row and binds its three
 * views, onBindViewHolder fills a row from bookmarks at the given position and wires two click
 * targets to the listener, and getItemCount reports the list size. The listener must be set before
 * rows are bound, because each row copies it at bind time.
 */
package app.bookmarks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.audiobook.BookmarkEntity;
import app.databinding.ListItemBookmarkBinding;
import app.playback.util.TimeFormatter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.talvalio.officer6.R;

public final class BookmarkAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so getItemCount is 0 until a list is assigned. This class calls no notify
     * method, so assigning a new list does not by itself redraw the RecyclerView.
     */
    public List<BookmarkEntity> bookmarks = CollectionsKt.emptyList();
    public BookmarkCallback listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookmarkViewHolder viewHolder = (BookmarkViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Read once per bind, so a listener assigned after this row was bound reaches it only when
        // the row is bound again. If it is null here, the row's click handlers fail when clicked.
        BookmarkCallback listener = this.listener;
        BookmarkEntity item = bookmarks.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        // The stored position is shown as formatted time, and the open handler later passes this
        // same value to openBookmark.
        viewHolder.binding.tvBookmarkTimetamp.setText(TimeFormatter.INSTANCE.formatTime(item.position));
        // Delete passes bookmarkId while open passes position, so the two callbacks receive
        // different fields of one bookmark.
        viewHolder.binding.ibDeleteBookmark.setOnClickListener(new BookmarkDeleteListener(listener, item));
        viewHolder.binding.tvBookmarkName.setText(item.bookmarkName);
        viewHolder.binding.tvBookmarkName.setOnClickListener(new BookmarkOpenListener(listener, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_bookmark, parent, false);
        // missingId tracks the ID being looked up, so the failure message can name the first missing view.
        int missingId = R.id.ibDeleteBookmark;
        ImageButton ibDeleteBookmark = (ImageButton) view.findViewById(R.id.ibDeleteBookmark);
        if (ibDeleteBookmark != null) {
            // Example: if the delete button is found but tvBookmarkName is not, missingId already
            // holds tvBookmarkName's ID when that lookup fails, so the message names it.
            missingId = R.id.tvBookmarkName;
            TextView tvBookmarkName = (TextView) view.findViewById(R.id.tvBookmarkName);
            if (tvBookmarkName != null) {
                missingId = R.id.tvBookmarkTimetamp;
                TextView tvBookmarkTimetamp = (TextView) view.findViewById(R.id.tvBookmarkTimetamp);
                if (tvBookmarkTimetamp != null) {
                    // The root is cast to ConstraintLayout, so the layout's root element must be
                    // one.
                    ListItemBookmarkBinding binding = new ListItemBookmarkBinding((ConstraintLayout) view, ibDeleteBookmark, tvBookmarkName, tvBookmarkTimetamp);
                    Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
                    return new BookmarkViewHolder(binding, null);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return this.bookmarks.size();
    }

    /**
     * Keeps the row's binding so binding a row needs no further view lookups.
     */
    public static final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public final ListItemBookmarkBinding binding;

        public BookmarkViewHolder(ListItemBookmarkBinding binding, DefaultConstructorMarker marker) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
