package app.databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Full player views. Each field holds the constructor argument of the same name; root is the
 * separate root argument, not rootView.
 */
public final class PlayerBinding {
  @NonNull
  public final ImageButton shuffleButton;

  @NonNull
  public final ImageButton repeatButton;

  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final ImageButton moreButton;

  /**
   * Uses the fully qualified android.widget.ImageView, the same type as the imported ImageView
   * parameter.
   */
  @NonNull
  public final android.widget.ImageView coverImage;

  @NonNull
  public final ImageButton rewindButton;

  @NonNull
  public final ImageButton fastForwardButton;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final ImageButton skipPreviousButton;

  @NonNull
  public final ImageButton skipNextButton;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView elapsedText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView chapterText;

  /**
   * Nine ImageButtons and five TextViews are passed by position. A misordered call still compiles
   * and silently binds the wrong controls.
   */
  public PlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton shuffleButton,
      @NonNull ImageButton repeatButton, @NonNull ImageButton favoriteButton,
      @NonNull Guideline top, @NonNull ImageButton moreButton, @NonNull ImageView coverImage,
      @NonNull ImageButton rewindButton, @NonNull ImageButton fastForwardButton,
      @NonNull ImageButton playPauseButton, @NonNull ImageButton skipPreviousButton,
      @NonNull ImageButton skipNextButton, @NonNull ConstraintLayout root, @NonNull SeekBar seekBar,
      @NonNull TextView elapsedText, @NonNull TextView durationText, @NonNull TextView titleText,
      @NonNull TextView authorText, @NonNull TextView chapterText) {
    this.shuffleButton = shuffleButton;
    this.repeatButton = repeatButton;
    this.favoriteButton = favoriteButton;
    this.moreButton = moreButton;
    this.coverImage = coverImage;
    this.rewindButton = rewindButton;
    this.fastForwardButton = fastForwardButton;
    this.playPauseButton = playPauseButton;
    this.skipPreviousButton = skipPreviousButton;
    this.skipNextButton = skipNextButton;
    this.root = root;
    this.seekBar = seekBar;
    this.elapsedText = elapsedText;
    this.durationText = durationText;
    this.titleText = titleText;
    this.authorText = authorText;
    this.chapterText = chapterText;
  }

}
