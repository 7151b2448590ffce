/*
 * Queries SKU details for prepared parameters through the billing client's suspending extension,
 * returning the library's result wrapper.
 */
package app.billing

import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.querySkuDetails

class SkuDetailsQueryJob(
    private val viewModel: BillingViewModel,
    private val skuParams: SkuDetailsParams.Builder
) {
    suspend operator fun invoke(): SkuDetailsResult {
        return viewModel.billingClient.querySkuDetails(skuParams.build())
    }
}
