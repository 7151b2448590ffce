/*
 * Runs after a successful billing connection: logs it, then starts the SKU details query.
 */
package app.billing

import android.util.Log

class BillingConnectedJob(private val viewModel: BillingViewModel) {
    suspend operator fun invoke() {
        Log.i(viewModel.logTag, "successfulConnection")
        viewModel.querySkuDetailsAsync()
    }
}
