/*
 * Handles a click by opening a fixed shop web page from HomeFragment with an ACTION_VIEW intent,
 * so the system picks the app that shows it.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.hazmat6.ui.home.HomeFragment;

public final class HomeShopListener implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Uri pageUri = Uri.parse("http://publisher.example/shop");
        Intrinsics.checkNotNullExpressionValue(pageUri, "parse(\"http://publisher.example/shop\")");
        // Goes through the fragment, which must be attached at click time; without an app for the
        // intent this throws.
        fragment.startActivity(new Intent("android.intent.action.VIEW", pageUri));
    }

    public HomeShopListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
