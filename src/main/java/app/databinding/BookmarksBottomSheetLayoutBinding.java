/*
 * Holds the bookmark bottom sheet's views: the name input with its save and close buttons, the
 * bookmark list, its title, and the text shown when there are no bookmarks. bind takes an already
 * inflated sheet root and finds each child by id. The root goes to the constructor but is not kept
 * in a field.
 */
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
 * bookmarkSaveButton/bookmarkSheetClose and bookmarksTitle/emptyView are pairs of the same type,
 * so the order of the constructor arguments alone decides which view each field gets.
 */
public final class BookmarksBottomSheetLayoutBinding {
  @NonNull
  public final EditText bookmarkNameInput;

  @NonNull
  public final ImageButton bookmarkSaveButton;

  @NonNull
  public final ImageButton bookmarkSheetClose;

  @NonNull
  public final RecyclerView bookmarksRecycler;

  @NonNull
  public final TextView bookmarksTitle;

  @NonNull
  public final TextView emptyView;

  /**
   * rootView is accepted but not stored, so this binding cannot return its root.
   */
  public BookmarksBottomSheetLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText bookmarkNameInput,
      @NonNull ImageButton bookmarkSaveButton, @NonNull ImageButton bookmarkSheetClose, @NonNull RecyclerView bookmarksRecycler,
      @NonNull TextView bookmarksTitle, @NonNull TextView emptyView) {
    this.bookmarkNameInput = bookmarkNameInput;
    this.bookmarkSaveButton = bookmarkSaveButton;
    this.bookmarkSheetClose = bookmarkSheetClose;
    this.bookmarksRecycler = bookmarksRecycler;
    this.bookmarksTitle = bookmarksTitle;
    this.emptyView = emptyView;
  }

  /**
   * Binds bookmarks_bottom_sheet_layout: bookmarkSaveButton is the save button, bookmarkSheetClose
   * the close button.
   */
  @NonNull
  public static BookmarksBottomSheetLayoutBinding bind(@NonNull View view) {
    // view must be the sheet's ConstraintLayout root, or the cast throws ClassCastException.
    return new BookmarksBottomSheetLayoutBinding((ConstraintLayout) view, view.findViewById(R.id.bookmarkNameInput),
        view.findViewById(R.id.bookmarkSaveButton), view.findViewById(R.id.bookmarkSheetClose),
        view.findViewById(R.id.bookmarksRecycler), view.findViewById(R.id.bookmarksTitle),
        view.findViewById(R.id.emptyView));
  }

}
