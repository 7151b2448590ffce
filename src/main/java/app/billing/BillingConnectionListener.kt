/*
 * Receives the billing client's connection callbacks and, only when setup finishes with OK,
 * launches the connected job in the view model's scope.
 */
package app.billing

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.launch

class BillingConnectionListener(private val viewModel: BillingViewModel): BillingClientStateListener {
    override fun onBillingServiceDisconnected() {

    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any code other than OK falls through this when without action.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                viewModel.viewModelScope.launch {
                    BillingConnectedJob(viewModel).invoke()
                }
            }
        }
    }
}
