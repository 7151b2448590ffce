/*
 * Holds one chapter row's views: bookmark, options and play/pause buttons, a circular progress
 * bar, and text for the chapter's duration, number and title. It only stores views it is given;
 * finding them in a row is the caller's job.
 */
package app.databinding;

import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ListItemAudiobooksBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAudioBookmark;

  @NonNull
  public final ImageButton btnAudioOptions;

  @NonNull
  public final ImageButton btnPlayPauseAudio;

  @NonNull
  public final ProgressBar circularProgressbar;

  @NonNull
  public final TextView tvAudioDuration;

  @NonNull
  public final TextView tvAudioNumber;

  @NonNull
  public final TextView tvAudioTitle;

  /**
   * Three ImageButtons and three TextViews are passed by position. Swapping two arguments of the
   * same type still compiles but binds the wrong views.
   */
  public ListItemAudiobooksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAudioBookmark, @NonNull ImageButton btnAudioOptions, @NonNull ImageButton btnPlayPauseAudio,
      @NonNull ProgressBar circularProgressbar, @NonNull TextView tvAudioDuration, @NonNull TextView tvAudioNumber,
      @NonNull TextView tvAudioTitle) {
    this.rootView = rootView;
    this.btnAudioBookmark = btnAudioBookmark;
    this.btnAudioOptions = btnAudioOptions;
    this.btnPlayPauseAudio = btnPlayPauseAudio;
    this.circularProgressbar = circularProgressbar;
    this.tvAudioDuration = tvAudioDuration;
    this.tvAudioNumber = tvAudioNumber;
    this.tvAudioTitle = tvAudioTitle;
  }

  /**
   * Returns the same view as the public rootView field.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
