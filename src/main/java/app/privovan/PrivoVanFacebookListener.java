package app.privovan;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import d.l.b.m;

import h.j.b.Intrinsics;

import org.talvalio.hazmat6.ui.exam_prep.PrivoVanFragment;

/**
 * Click handler on the exam prep screen. It opens the fixed web address below with a generic VIEW
 * intent, so the system picks the app.
 */
public final class PrivoVanFacebookListener implements View.OnClickListener {
    public final PrivoVanFragment fragment;

    @Override
    public final void onClick(View view) {
        m fragment = this.fragment;
        int defaultValue = PrivoVanFragment.defaultValue;
        Intrinsics.e(fragment, "this$0");
        Uri parse = Uri.parse("http://www.facebook.com/examplepublisher");
        Intrinsics.d(parse, "parse(\"http://www.facebook.com/examplepublisher\")");
        fragment.K0(new Intent("android.intent.action.VIEW", parse));
    }

    public PrivoVanFacebookListener(PrivoVanFragment fragment) {
        this.fragment = fragment;
    }
}
