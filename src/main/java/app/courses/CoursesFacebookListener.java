package app.courses;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import d.l.b.m;

import h.j.b.Intrinsics;

import org.talvalio.hazmat6.ui.courses.CoursesFragment;

/**
 * Click handler on the courses screen. It opens the fixed web address below with a generic VIEW
 * intent, so the system picks the app.
 */
public final class CoursesFacebookListener implements View.OnClickListener {
    public final CoursesFragment fragment;

    @Override
    public final void onClick(View view) {
        m fragment = this.fragment;
        int defaultValue = CoursesFragment.defaultValue;
        Intrinsics.e(fragment, "this$0");
        Uri parse = Uri.parse("http://www.facebook.com/examplepublisher");
        Intrinsics.d(parse, "parse(\"http://www.facebook.com/examplepublisher\")");
        fragment.K0(new Intent("android.intent.action.VIEW", parse));
    }

    public CoursesFacebookListener(CoursesFragment fragment) {
        this.fragment = fragment;
    }
}
