package app.databinding;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * clearButton/voiceButton and hintText/emptyText are pairs of the same type, so the order of the
 * constructor arguments alone decides which view each field gets.
 */
public final class SearchBinding {
  @NonNull
  public final EditText queryInput;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final ImageButton voiceButton;

  @NonNull
  public final RecyclerView results;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView emptyText;

  public SearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText queryInput,
      @NonNull ImageButton clearButton, @NonNull ImageButton voiceButton, @NonNull RecyclerView results,
      @NonNull TextView hintText, @NonNull TextView emptyText) {
    this.queryInput = queryInput;
    this.clearButton = clearButton;
    this.voiceButton = voiceButton;
    this.results = results;
    this.hintText = hintText;
    this.emptyText = emptyText;
  }

}
