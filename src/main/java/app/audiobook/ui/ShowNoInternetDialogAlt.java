package app.audiobook.ui;

import h.j.a.a;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;

public final class ShowNoInternetDialogAlt extends h.j.b.j implements a {
    public final AudiobookFragment fragment;

    public ShowNoInternetDialogAlt(AudiobookFragment audiobookFragment) {
        super(0);
        this.fragment = audiobookFragment;
    }

    @Override // h.j.a.a
    public Object a() {
        d.l.b.p activity = this.fragment.y0();
        h.j.b.i_2.d(activity, "requireActivity()");
        e.b.a.b.a.V(activity, "No internet connection", "Please connect to internet to listen to audiobooks.");
        return h.f_2.a;
    }
}
