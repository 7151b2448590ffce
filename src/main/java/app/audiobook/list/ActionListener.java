package app.audiobook.list;

import d.b.h.r0;

/**
 * Only keeps the listener and text it is constructed with.
 */
public final class ActionListener implements r0.a {
    public final AudiobookListener fragment;
    public final String text;

    public ActionListener(final AudiobookListener fragment, final String text) {
        super();
        this.fragment = fragment;
        this.text = text;
    }
}
