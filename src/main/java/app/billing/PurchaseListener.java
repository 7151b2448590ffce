/*
 * Handles purchase updates for BillingViewModel. When a purchased item's first product id is
 * audiobook_premium, it saves the unlock in preferences and then publishes true to the premium
 * LiveData.
 */
package app.billing;

import app.prefs.PrefsWriter;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseListener {
    public final BillingViewModel viewModel;

    public PurchaseListener(BillingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void onPurchasesUpdated(BillingResult result, List purchases) {
        for (final Purchase p : (List<Purchase>) purchases) {
            // The purchase's product ids
            ArrayList<String> skuList = p.getSkus();
            // Only the first product id is compared. State 1 is Purchase.PurchaseState.PURCHASED,
            // so pending purchases don't unlock anything. Repeated matches just repeat the same
            // writes.
            if (Objects.equals(skuList.get(0), "audiobook_premium") && p.getPurchaseState() == 1) {
                PrefsWriter p2 = viewModel.savePrefs;
                if (p2 != null) {
                    p2.setAudioPurchased(true);
                    // LiveData.setValue requires the main thread, so this callback has to run
                    // there.
                    viewModel.premiumLiveData.setValue(Boolean.TRUE);
                } else {
                    // Behaves like a Kotlin lateinit: if savePrefs was never set, this throws
                    // UninitializedPropertyAccessException.
                    Intrinsics.throwUninitializedPropertyAccessException("savePrefs");
                }
            }
        }
    }
}
