/*
 * Holds a detail screen's views: a scroll container, a title text, an inner layout and two lists.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class DetailBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView secondaryList;

  /**
   * Field names differ from argument names: title is the btnBuyAll view and root is
   * listenMoreLayout, not the scroll view; blackLine and tvListenMore are accepted but not stored.
   */
  public DetailBinding(@NonNull NestedScrollView scrollView,
                        @NonNull View blackLine, @NonNull TextView btnBuyAll,
                        @NonNull ConstraintLayout listenMoreLayout, @NonNull RecyclerView list,
                        @NonNull RecyclerView secondaryList, @NonNull TextView tvListenMore) {

    this.scrollView = scrollView;
    this.title = btnBuyAll;
    this.root = listenMoreLayout;
    this.list = list;
    this.secondaryList = secondaryList;
  }

}
