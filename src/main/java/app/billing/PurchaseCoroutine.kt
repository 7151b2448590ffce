/*
 * Finds the loaded details for one product. When they are found, it builds billing flow parameters
 * from them and launches the purchase screen over the given activity.
 */
package app.billing

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingFlowParams
import kotlin.jvm.internal.Ref

/** Starts the purchase flow for [sku]; the result comes back through BillingViewModel.onPurchasesUpdated. */
class PurchaseCoroutine(
    private val viewModel: BillingViewModel,
    private val activity: FragmentActivity,
    private val params: Ref.ObjectRef<BillingFlowParams>,
    private val sku: String
) {
    suspend operator fun invoke() {
        // The product details load only once the billing client has connected.
        val skuDetails = viewModel.skuDetailsResult?.skuDetailsList?.firstOrNull { it.sku == sku }
        // A missing result, a missing list or no matching sku all end here with only a log line.
        if (skuDetails == null) {
            Log.e(viewModel.logTag, "purchase : no details for $sku")
            return
        }
        // The built parameters are written into the shared params reference before launch and stay
        // there afterwards.
        params.element = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()
        viewModel.billingClient.launchBillingFlow(activity, params.element)
    }
}
