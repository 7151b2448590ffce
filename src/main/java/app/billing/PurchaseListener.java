package app.billing;

import app.prefs.PrefsWriter;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

public final class PurchaseListener {
    public final MainViewModel viewModel;

    public PurchaseListener(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void onPurchasesUpdated(e.a.a.a.i_2 result, List purchases) {
        for (final Purchase p : (List<Purchase>) purchases) {
            // Collect the product ids stored in the purchase's JSON data
            ArrayList<String> skuList = new ArrayList<>();
            if (p.c.has("productIds")) {
                JSONArray productIds = p.c.optJSONArray("productIds");
                if (productIds != null) {
                    for (int i = 0; i < productIds.length(); i++) {
                        skuList.add(productIds.optString(i));
                    }
                }
            } else if (p.c.has("productId")) {
                skuList.add(p.c.optString("productId"));
            }
            if (Objects.equals(skuList.get(0), "audiobook_premium") && p.a() == 1) {
                PrefsWriter p2 = viewModel.savePrefs;
                if (p2 != null) {
                    p2.setAudioPurchased(true);
                    viewModel.premiumLiveData.j(Boolean.TRUE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("savePrefs");
                }
            }
        }
    }
}
