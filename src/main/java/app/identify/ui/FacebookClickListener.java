package app.identify.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import d.l.b.m;

import h.j.b.i_2;

import org.talvalio.hazmat6.ui.identify.IdentifyFragment;

/**
 * Opens a fixed web page outside the app when its view is clicked.
 */
public final class FacebookClickListener 
implements View.OnClickListener {
    public final IdentifyFragment fragment;

    public FacebookClickListener(final IdentifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final m fragment = this.fragment;
        final int default_INDEX = IdentifyFragment.DEFAULT_INDEX;
        i_2.e(fragment, "this$0");
        // An implicit VIEW intent on an http Uri lets whichever installed app handles web links
        // open the page.
        final Uri parse = Uri.parse("http://www.facebook.com/sampleorg");
        i_2.d(parse, "parse(\"http://www.facebook.com/sampleorg\")");
        fragment.K0(new Intent("android.intent.action.VIEW", parse));
    }
}
