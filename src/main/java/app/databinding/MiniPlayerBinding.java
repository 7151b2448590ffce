package app.databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class MiniPlayerBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * title and subtitle are both TextViews, so the order of the arguments alone decides which is
   * which.
   */
  public MiniPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton deleteButton, @NonNull TextView title, @NonNull TextView subtitle) {
    this.root = rootView;
    this.deleteButton = deleteButton;
    this.title = title;
    this.subtitle = subtitle;
  }
}
