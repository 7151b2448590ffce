package app.databinding;

import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PlayerBarBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView artist;

  @NonNull
  public final TextView time;

  /**
   * Three ImageButtons and three TextViews are passed by position. Swapping two arguments of the
   * same type still compiles but binds the wrong views.
   */
  public PlayerBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton playButton, @NonNull ImageButton nextButton, @NonNull ImageButton previousButton,
      @NonNull ProgressBar progress, @NonNull TextView title, @NonNull TextView artist,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.progress = progress;
    this.title = title;
    this.artist = artist;
    this.time = time;
  }

}
