/*
 * Handles the answer to a query for owned purchases. Each purchase goes to
 * BillingViewModel.handlePurchase in its own coroutine in the view model's scope. Any response
 * code other than OK is only logged.
 */
package app.billing

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlinx.coroutines.launch

/** Restores the purchases owned already: each is handled as a new one is. */
class SkuDetailsResponseListener(private val viewModel: BillingViewModel): PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK ->
                purchases.forEach { purchase ->
                    viewModel.viewModelScope.launch {
                        viewModel.handlePurchase(purchase)
                        Log.i(viewModel.logTag, "onQueryPurchasesResponse restored")
                    }
                }
            else -> Log.e(viewModel.logTag, "onQueryPurchasesResponse : ${billingResult.responseCode}")
        }
    }
}
