package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.talvalio.officer6.R;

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

  public SearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText bookmarkNameInput,
      @NonNull ImageButton bookmarkSaveButton, @NonNull ImageButton bookmarkSheetClose, @NonNull RecyclerView results,
      @NonNull TextView bookmarksTitle, @NonNull TextView emptyText) {
    this.queryInput = bookmarkNameInput;
    this.clearButton = bookmarkSaveButton;
    this.voiceButton = bookmarkSheetClose;
    this.results = results;
    this.hintText = bookmarksTitle;
    this.emptyText = emptyText;
  }

  /**
   * Binds bookmarks_bottom_sheet_layout: clearButton is the save button, voiceButton the close
   * button.
   */
  @NonNull
  public static SearchBinding bind(@NonNull View view) {
    return new SearchBinding((ConstraintLayout) view, view.findViewById(R.id.bookmarkNameInput),
        view.findViewById(R.id.bookmarkSaveButton), view.findViewById(R.id.bookmarkSheetClose),
        view.findViewById(R.id.bookmarksRecycler), view.findViewById(R.id.bookmarksTitle),
        view.findViewById(R.id.emptyView));
  }

}
