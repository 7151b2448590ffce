/*
 * Holds a list screen's root layout, its RecyclerView and the text shown for an empty list,
 * storing each argument unchanged.
 */
package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView emptyText;

  public ListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView emptyText) {
    this.root = rootView;
    this.list = list;
    this.emptyText = emptyText;
  }

}
