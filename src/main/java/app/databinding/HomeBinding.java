package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.talvalio.officer6.R;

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
    public final SearchBinding searchPanel;

    @NonNull
    public final PlayerBinding playerPanel;

    @NonNull
    public final CoordinatorLayout bottomSheet;

    /**
     * bookmarkSheet and musicSheet are both CoordinatorLayouts, so swapping them in a call still
     * compiles but wires the wrong views.
     */
    public HomeBinding(@NonNull ConstraintLayout rootView,
                        @NonNull ViewPager2 pager,
                        @NonNull TabLayout tabs,
                        @NonNull CoordinatorLayout bookmarkSheet,
                        @NonNull SearchBinding bookmarkSheetLayout,
                        @NonNull PlayerBinding playerPanel,
                        @NonNull CoordinatorLayout musicSheet) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabs = tabs;
        this.coordinator = bookmarkSheet;
        this.searchPanel = bookmarkSheetLayout;
        this.playerPanel = playerPanel;
        this.bottomSheet = musicSheet;
    }

    /**
     * Inflates audiobook_fragment. coordinator is the bookmark sheet (bookmarkSheet) and
     * bottomSheet the player sheet (musicSheet).
     */
    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                      boolean attach) {
        View root = inflater.inflate(R.layout.audiobook_fragment, parent, false);
        if (attach) parent.addView(root);
        return new HomeBinding((ConstraintLayout) root,
                root.findViewById(R.id.audiobookFragmentPager),
                root.findViewById(R.id.audiobookTabLayout), root.findViewById(R.id.bookmarkSheet),
                SearchBinding.bind(root.findViewById(R.id.bookmarkSheetLayout)),
                PlayerBinding.bind(root.findViewById(R.id.miniPlayerLayout)),
                root.findViewById(R.id.musicSheet));
    }
}
