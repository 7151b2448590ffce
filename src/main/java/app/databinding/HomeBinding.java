package app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Top-level home binding. Search and player views are reached through the nested bindings rather
 * than through their own fields.
 */
public final class HomeBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final app.databinding.SearchBinding searchPanel;

    @NonNull
    public final app.databinding.PlayerBinding playerPanel;

    @NonNull
    public final CoordinatorLayout bottomSheet;

    /**
     * coordinator and bottomSheet are both CoordinatorLayouts, so swapping them in a call still
     * compiles but wires the wrong views.
     */
    public HomeBinding(@NonNull ConstraintLayout rootView,
                        @NonNull ViewPager2 pager,
                        @NonNull TabLayout tabs,
                        @NonNull CoordinatorLayout coordinator,
                        @NonNull app.databinding.SearchBinding searchPanel,
                        @NonNull app.databinding.PlayerBinding playerPanel,
                        @NonNull CoordinatorLayout bottomSheet) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabs = tabs;
        this.coordinator = coordinator;
        this.searchPanel = searchPanel;
        this.playerPanel = playerPanel;
        this.bottomSheet = bottomSheet;
    }
}
