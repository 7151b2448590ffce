package app.audiobook.ui;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class AudiobookPagerAdapter extends FragmentStateAdapter {
    public AudiobookPagerAdapter(d.l.b.p fa) {
        super(fa);
        h.j.b.i_2.e(fa, "fa");
    }

    @Override
    public int c() {
        return 2;
    }
}
