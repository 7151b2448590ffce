/*
 * On click, starts an ACTION_VIEW intent for a fixed web address from the wrapped
 * IdentifyFragment, leaving the system to choose which installed app shows the page.
 */
package app.identify.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.hazmat6.ui.identify.IdentifyFragment;

public final class FacebookClickListener 
implements View.OnClickListener {
    public final IdentifyFragment fragment;

    public FacebookClickListener(final IdentifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final Uri pageUri = Uri.parse("http://www.facebook.com/sampleorg");
        // Checks the parsed Uri for null before it goes into the intent. Uri.parse itself does not
        // validate the text.
        Intrinsics.checkNotNullExpressionValue(pageUri, "parse(\"http://www.facebook.com/sampleorg\")");
        fragment.startActivity(new Intent("android.intent.action.VIEW", pageUri));
    }
}
