package app.databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class MiniPlayerBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * title and subtitle are both TextViews, so the order of the arguments alone decides which is
   * which.
   */
  public MiniPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton playButton, @NonNull TextView title, @NonNull TextView subtitle) {
    this.root = rootView;
    this.playButton = playButton;
    this.title = title;
    this.subtitle = subtitle;
  }
}
