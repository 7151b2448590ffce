package app.audiobook.list;

import android.view.View;

import app.audiobook.AudiobooksEntity;

import java.util.Objects;

public final class ToggleClickListener implements View.OnClickListener {
    public final AudiobookListener fragment;
    public final AudiobooksEntity item;

    public ToggleClickListener(final AudiobookListener fragment, final AudiobooksEntity item) {
        super();
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        final AudiobooksEntity item = this.item;
        final AudiobookListener fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // Math.abs(isBookmarked - 1) flips the bookmark value: 0 gives 1 and 1 gives 0. Any value other than
        // 0 or 1 does not map back cleanly, for example 2 gives 1.
        fragment.onBookmarkToggle(Math.abs(item.isBookmarked - 1), item.id);
    }
}
