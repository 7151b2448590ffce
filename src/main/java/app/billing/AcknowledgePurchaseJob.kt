/*
 * Acknowledges one purchase by building the acknowledge parameters and suspending on the billing
 * client's coroutine extension until the library returns its result.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.acknowledgePurchase

class AcknowledgePurchaseJob(
    private val viewModel: BillingViewModel,
    private val ackParams: AcknowledgePurchaseParams.Builder
) {
    /**
     * The builder is built at call time, so its purchase token must already be set, and the view
     * model's billingClient must be initialized.
     */
    suspend operator fun invoke(): BillingResult {
        return viewModel.billingClient.acknowledgePurchase(params = ackParams.build())
    }
}
