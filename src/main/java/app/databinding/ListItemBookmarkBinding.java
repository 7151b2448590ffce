/*
 * Holds one bookmark row's views: a delete button and text views for the bookmark's name and time.
 * It only stores the views it is given.
 */
package app.databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ListItemBookmarkBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton ibDeleteBookmark;

  @NonNull
  public final TextView tvBookmarkName;

  @NonNull
  public final TextView tvBookmarkTimetamp;

  /**
   * tvBookmarkName and tvBookmarkTimetamp are both TextViews, so the order of the arguments alone
   * decides which is which.
   */
  public ListItemBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibDeleteBookmark, @NonNull TextView tvBookmarkName,
      @NonNull TextView tvBookmarkTimetamp) {
    // The rootView parameter is stored in the field named root, not rootView as in the other
    // bindings.
    this.root = rootView;
    this.ibDeleteBookmark = ibDeleteBookmark;
    this.tvBookmarkName = tvBookmarkName;
    this.tvBookmarkTimetamp = tvBookmarkTimetamp;
  }
}
