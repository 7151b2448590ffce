/*
 * Hands a single updated purchase to handlePurchase and logs afterwards, whatever handlePurchase
 * did with it.
 */
package app.billing

import android.util.Log
import com.android.billingclient.api.Purchase

class PurchaseUpdateJob(
    private val viewModel: BillingViewModel,
    private val purchase: Purchase
) {
    suspend operator fun invoke() {
        viewModel.handlePurchase(purchase)
        Log.i(viewModel.logTag, "onPurchaseUpdated success")
    }
}
