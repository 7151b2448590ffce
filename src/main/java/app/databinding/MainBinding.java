/*
 * Holds the main screen's outer layout and bottom navigation view; the second layout argument,
 * root, is accepted but not stored.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  public MainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root, @NonNull BottomNavigationView bottomNav) {
      this.rootView = rootView;
    this.bottomNav = bottomNav;
  }

}
