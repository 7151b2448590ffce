/*
 * Handles a click by opening a fixed web page from PrivoVanFragment through an ACTION_VIEW intent
 * for its URI, letting the system choose which app displays it.
 */
package app.privovan;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.hazmat6.ui.exam_prep.PrivoVanFragment;

public final class PrivoVanFacebookListener implements View.OnClickListener {
    public final PrivoVanFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Uri pageUri = Uri.parse("http://www.facebook.com/examplepublisher");
        Intrinsics.checkNotNullExpressionValue(pageUri, "parse(\"http://www.facebook.com/examplepublisher\")");
        // Requires the fragment to be attached when clicked, and throws if no installed app can
        // handle the intent.
        fragment.startActivity(new Intent("android.intent.action.VIEW", pageUri));
    }

    public PrivoVanFacebookListener(PrivoVanFragment fragment) {
        this.fragment = fragment;
    }
}
