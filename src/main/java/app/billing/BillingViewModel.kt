/*
 * Owns the Play Billing client and the premium flag, and initializeBillingClient must run first
 * because it sets both lateinit fields and starts the connection. A successful connection queries
 * SKU details, then existing purchases. Purchase updates reach handlePurchase through
 * PurchaseUpdateJob, and handlePurchase saves the flag to prefs and posts true to premiumLiveData.
 */
package app.billing

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.PrefsWriter
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BillingViewModel: ViewModel(), PurchasesUpdatedListener {
    val logTag = "H_MainViewModel"
    /**
     * Only ever set to true here, once a purchased item is found already acknowledged or is
     * acknowledged with OK.
     */
    @JvmField val premiumLiveData = MutableLiveData<Boolean>()

    lateinit var billingClient: BillingClient
    /**
     * Null until the first SKU query completes, and replaced on each later query.
     */
    var skuDetailsResult: SkuDetailsResult? = null
    lateinit var savePrefs: PrefsWriter

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        when {
            // Each purchase in the list gets its own coroutine, so with two purchases
            // handlePurchase runs twice, independently.
            billingResult.responseCode == 0 && list != null ->
                list.forEach { purchase ->
                    viewModelScope.launch {
                        PurchaseUpdateJob(this@BillingViewModel, purchase).invoke()
                    }
                }
            billingResult.responseCode == 1 -> {
                // Handle an error caused by a user cancelling the purchase flow.
                Log.e(logTag, "onPurchaseUpdated canceled")
            }
            // Code 7 re-runs the SKU query, which ends by querying purchases again.
            billingResult.responseCode == 7 -> {
                viewModelScope.launch {
                    querySkuDetailsAsync()
                }
            }
            else -> {
                // Handle any other error codes.
                Log.e(logTag, "onPurchaseUpdated : ${billingResult.responseCode}")
            }
        }
    }

    /**
     * An acknowledged purchase is stored at once. Otherwise it is acknowledged on IO, and only an
     * OK result stores it; any other result leaves the prefs and premiumLiveData untouched.
     */
    suspend fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            val bool = purchase.isAcknowledged

            when (bool) {
                true -> {
                    savePrefs.setAudioPurchased(true)
                    premiumLiveData.value = true
                    Log.i(logTag, "handlePurchase acknowledged")
                    return
                }
                false -> {
                    val sick = purchase.purchaseToken

                    val acknowledgePurchaseParams = AcknowledgePurchaseParams
                        .newBuilder()
                        .setPurchaseToken(sick)

                    // withContext resumes on the caller's dispatcher, so when called from
                    // viewModelScope the premiumLiveData.value assignment below runs on the main
                    // thread.
                    val ackPur = withContext(kotlinx.coroutines.Dispatchers.IO) {
                        AcknowledgePurchaseJob(this@BillingViewModel, acknowledgePurchaseParams).invoke()
                    }

                    if (ackPur.responseCode == BillingClient.BillingResponseCode.OK) {
                        savePrefs.setAudioPurchased(true)
                        premiumLiveData.value = true
                        Log.i(logTag, "handlePurchase success")
                        return
                    }
                }
            }
        } else {
            // Not in the purchased state.
            Log.e(logTag, "handlePurchase : ${purchase.purchaseState}")
        }
    }

    fun initializeBillingClient(
        activity: Activity
    ) {
        // Both lateinit fields are set before startConnection, since connection and purchase
        // callbacks read them.
        savePrefs = PrefsWriter(activity)
        billingClient = BillingClient
            .newBuilder(activity)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        Log.i(logTag, "initializeBillingClient")

        billingClient.startConnection(
            BillingConnectionListener(viewModel = this)
        )
    }

    suspend fun querySkuDetailsAsync() {
        val skuList = ArrayList<String>()
        // The query asks for exactly one in-app SKU.
        skuList.add("audiobook_premium")
        val params = SkuDetailsParams
            .newBuilder()
            .setSkusList(skuList)
            .setType(BillingClient.SkuType.INAPP)

        // Suspends until the details arrive, so queryPurchasesAsync below starts only after
        // skuDetailsResult is set.
        skuDetailsResult = withContext(kotlinx.coroutines.Dispatchers.IO) {
            SkuDetailsQueryJob(this@BillingViewModel, params).invoke()
        }
        Log.i(logTag, "successfully loaded SkuDetailsResult")

        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, SkuDetailsResponseListener(this))
    }
}
