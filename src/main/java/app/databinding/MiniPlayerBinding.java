/*
 * Wraps the mini player's controls so callers reach each button, the seek bar and the time and
 * chapter labels by field. bind is the entry point: it takes an already-inflated view, searches it
 * for every child id and passes the results to the constructor, which stores all of them but the
 * guideline.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import org.talvalio.officer6.R;

public final class MiniPlayerBinding {
  @NonNull
  public final ImageButton btnNextTrack;

  @NonNull
  public final ImageButton btnPlayPause;

  @NonNull
  public final ImageButton btnPrevTrack;

  @NonNull
  public final ImageButton ibBookmarkAudio;

  /**
   * Typed as ImageView, unlike the other controls, which are ImageButtons, so the view bind finds
   * under ibCloseButton only has to be an ImageView.
   */
  @NonNull
  public final ImageView ibCloseButton;

  @NonNull
  public final ImageButton ibCollapseButton;

  @NonNull
  public final ImageButton ibDecrementSpeed;

  @NonNull
  public final ImageButton ibForward30;

  @NonNull
  public final ImageButton ibIncrementSpeed;

  @NonNull
  public final ImageButton ibRewind30;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvChapterNumber;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * The rootView and root parameters both receive the same view from bind. Only root is stored,
   * and guideline is accepted but not kept.
   */
  public MiniPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnNextTrack,
      @NonNull ImageButton btnPlayPause, @NonNull ImageButton btnPrevTrack,
      @NonNull Guideline guideline, @NonNull ImageButton ibBookmarkAudio, @NonNull ImageView ibCloseButton,
      @NonNull ImageButton ibCollapseButton, @NonNull ImageButton ibDecrementSpeed,
      @NonNull ImageButton ibForward30, @NonNull ImageButton ibIncrementSpeed,
      @NonNull ImageButton ibRewind30, @NonNull ConstraintLayout root, @NonNull SeekBar seekBar,
      @NonNull TextView tvChapterName, @NonNull TextView tvChapterNumber, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvSpeed, @NonNull TextView tvTotalTime) {
    this.btnNextTrack = btnNextTrack;
    this.btnPlayPause = btnPlayPause;
    this.btnPrevTrack = btnPrevTrack;
    this.ibBookmarkAudio = ibBookmarkAudio;
    this.ibCloseButton = ibCloseButton;
    this.ibCollapseButton = ibCollapseButton;
    this.ibDecrementSpeed = ibDecrementSpeed;
    this.ibForward30 = ibForward30;
    this.ibIncrementSpeed = ibIncrementSpeed;
    this.ibRewind30 = ibRewind30;
    this.root = root;
    this.seekBar = seekBar;
    this.tvChapterName = tvChapterName;
    this.tvChapterNumber = tvChapterNumber;
    this.tvCurrentTime = tvCurrentTime;
    this.tvSpeed = tvSpeed;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * Binds mini_player, whose root carries the id miniPlayerLayout. The text views by role:
   * tvChapterName is the chapter name, tvChapterNumber "Chapter N:", tvCurrentTime the elapsed
   * time, tvSpeed the speed and tvTotalTime the total time.
   */
  @NonNull
  public static MiniPlayerBinding bind(@NonNull View view) {
    // The cast requires view itself to be the layout's ConstraintLayout root; passing a parent or
    // another view type throws ClassCastException.
    ConstraintLayout root = (ConstraintLayout) view;
    // Each findViewById searches root and its descendants, and its generic return type is inferred
    // from the matching constructor parameter, so a view of the wrong class fails with
    // ClassCastException here; root is passed both first and as the thirteenth argument.
    return new MiniPlayerBinding(root, root.findViewById(R.id.btnNextTrack),
        root.findViewById(R.id.btnPlayPause), root.findViewById(R.id.btnPrevTrack),
        root.findViewById(R.id.guideline), root.findViewById(R.id.ibBookmarkAudio),
        root.findViewById(R.id.ibCloseButton), root.findViewById(R.id.ibCollapseButton),
        root.findViewById(R.id.ibDecrementSpeed), root.findViewById(R.id.ibForward30),
        root.findViewById(R.id.ibIncrementSpeed), root.findViewById(R.id.ibRewind30), root,
        root.findViewById(R.id.seekBar), root.findViewById(R.id.tvChapterName),
        root.findViewById(R.id.tvChapterNumber), root.findViewById(R.id.tvCurrentTime),
        root.findViewById(R.id.tvSpeed), root.findViewById(R.id.tvTotalTime));
  }

}
