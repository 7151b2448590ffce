/*
 * Holds the audiobook screen's views, so the fragment reaches them through fields instead of
 * lookups. inflate inflates the layout without attaching it and adds it to the parent only if
 * asked. It then finds each view by id and wraps the two included layouts in
 * BookmarksBottomSheetLayoutBinding and MiniPlayerBinding. The constructor only stores what it is
 * given.
 */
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
 * Binding of the audiobook screen. Bookmark sheet and mini player views are reached through the
 * nested bindings rather than through their own fields.
 */
public final class AudiobookFragmentBinding {
    /**
     * The inflated layout root, which is the view the fragment shows.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 audiobookFragmentPager;

    @NonNull
    public final TabLayout audiobookTabLayout;

    @NonNull
    public final CoordinatorLayout bookmarkSheet;

    @NonNull
    public final BookmarksBottomSheetLayoutBinding bookmarkSheetLayout;

    @NonNull
    public final MiniPlayerBinding miniPlayerLayout;

    @NonNull
    public final CoordinatorLayout musicSheet;

    /**
     * bookmarkSheet and musicSheet are both CoordinatorLayouts, so swapping them in a call still
     * compiles but wires the wrong views.
     */
    public AudiobookFragmentBinding(@NonNull ConstraintLayout rootView,
                        @NonNull ViewPager2 audiobookFragmentPager,
                        @NonNull TabLayout audiobookTabLayout,
                        @NonNull CoordinatorLayout bookmarkSheet,
                        @NonNull BookmarksBottomSheetLayoutBinding bookmarkSheetLayout,
                        @NonNull MiniPlayerBinding miniPlayerLayout,
                        @NonNull CoordinatorLayout musicSheet) {
        this.rootView = rootView;
        this.audiobookFragmentPager = audiobookFragmentPager;
        this.audiobookTabLayout = audiobookTabLayout;
        this.bookmarkSheet = bookmarkSheet;
        this.bookmarkSheetLayout = bookmarkSheetLayout;
        this.miniPlayerLayout = miniPlayerLayout;
        this.musicSheet = musicSheet;
    }

    /**
     * Inflates audiobook_fragment: bookmarkSheet holds the bookmark sheet and musicSheet the
     * player sheet.
     */
    @NonNull
    public static AudiobookFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                      boolean attach) {
        // Inflating with attach false returns the layout's own root, which is cast to
        // ConstraintLayout. Attaching during inflate would return the parent instead.
        View root = inflater.inflate(R.layout.audiobook_fragment, parent, false);
        // When attach is true, parent must not be null, or addView throws NullPointerException.
        if (attach) parent.addView(root);
        // Each nested binding is bound to its included root, found by that include's id in the
        // inflated root.
        return new AudiobookFragmentBinding((ConstraintLayout) root,
                root.findViewById(R.id.audiobookFragmentPager),
                root.findViewById(R.id.audiobookTabLayout), root.findViewById(R.id.bookmarkSheet),
                BookmarksBottomSheetLayoutBinding.bind(root.findViewById(R.id.bookmarkSheetLayout)),
                MiniPlayerBinding.bind(root.findViewById(R.id.miniPlayerLayout)),
                root.findViewById(R.id.musicSheet));
    }
}
