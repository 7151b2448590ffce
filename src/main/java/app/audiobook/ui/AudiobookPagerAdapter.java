/*
 * ViewPager2 adapter with two fixed pages: the audiobook list and the bookmarked audiobooks.
 */
package app.audiobook.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.audiobook.bookmarks.BookmarkedAudiobooksFragment;
import app.audiobook.list.AudiobooksFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AudiobookPagerAdapter extends FragmentStateAdapter {
    public AudiobookPagerAdapter(FragmentActivity fa) {
        super(fa);
        Intrinsics.checkNotNullParameter(fa, "fa");
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        // Position 0 builds the list page; any other position, which with a count of 2 means 1,
        // builds the bookmarked page.
        return position == 0 ? new AudiobooksFragment() : new BookmarkedAudiobooksFragment();
    }
}
