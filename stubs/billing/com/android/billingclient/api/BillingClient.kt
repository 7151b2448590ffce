// Stand-in for the Play Billing client library (billing 4.x with its Kotlin extensions): that
// version isn't served here, and Play's billing service can't run here. Written from this
// app's calls only. It connects, lists the requested products and answers unpaid: nothing is
// owned, and a purchase flow ends USER_CANCELED. Only a test's own call to BillingClient.Store
// makes the next purchase, or an owned purchase, succeed.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    // Answers come on the main thread, after the call returns, as from a service.
    private val main = Handler(Looper.getMainLooper())

    object SkuType {
        const val INAPP = "inapp"
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        // Pending purchases are never made here.
        fun enablePendingPurchases() = this

        /**
         * Only the listener is checked, and a missing one gives IllegalStateException here; the
         * library's build throws IllegalArgumentException for a missing listener, and also when
         * enablePendingPurchases was not called.
         */
        fun build() = BillingClient(checkNotNull(listener) { "setListener was not called" })
    }

    fun startConnection(listener: BillingClientStateListener) {
        // Setup always reports OK, and onBillingServiceDisconnected is never called; the library
        // can end setup with an error code such as BILLING_UNAVAILABLE, and calls
        // onBillingServiceDisconnected when its service drops.
        main.post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    // Every product here is of the one type, INAPP.
    fun queryPurchasesAsync(@Suppress("UNUSED_PARAMETER") skuType: String, listener: PurchasesResponseListener) {
        val owned = Store.ownedPurchases()
        main.post { listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), owned) }
    }

    // There is no store screen to show: the flow ends at once, through the PurchasesUpdatedListener.
    fun launchBillingFlow(@Suppress("UNUSED_PARAMETER") activity: Activity, params: BillingFlowParams): BillingResult {
        val (responseCode, purchases) = Store.purchase(params.skuDetails.sku)
        main.post { listener.onPurchasesUpdated(BillingResult(responseCode), purchases) }
        return BillingResult(BillingResponseCode.OK)
    }

    /** Test hook: the store behind the stand-in. Nothing in the app calls it. */
    object Store {
        private class Owned(val sku: String, val token: String, var acknowledged: Boolean) {
            fun toPurchase() = Purchase(sku, token, acknowledged)
        }

        private val owned = ArrayList<Owned>()
        private var nextSucceeding: String? = null
        private var tokens = 0

        /** The next purchase flow succeeds if it is for [sku]; any other ends cancelled. */
        @JvmStatic @Synchronized
        fun nextPurchaseSucceeds(sku: String) {
            nextSucceeding = sku
        }

        /** [sku] is owned already, as bought before; a restore finds it. */
        @JvmStatic @JvmOverloads @Synchronized
        fun ownPurchase(sku: String, acknowledged: Boolean = true) {
            own(sku, acknowledged)
        }

        /** The purchases owned now, as the client reports them. */
        @JvmStatic @Synchronized
        fun ownedPurchases(): MutableList<Purchase> = owned.mapTo(ArrayList()) { it.toPurchase() }

        /** Back to unpaid: nothing owned, no purchase to succeed. */
        @JvmStatic @Synchronized
        fun reset() {
            owned.clear()
            nextSucceeding = null
        }

        private fun own(sku: String, acknowledged: Boolean) =
            Owned(sku, "token-" + ++tokens, acknowledged).also { owned.add(it) }

        @Synchronized
        internal fun purchase(sku: String): Pair<Int, MutableList<Purchase>?> {
            val succeeds = nextSucceeding == sku
            nextSucceeding = null
            return when {
                owned.any { it.sku == sku } -> BillingResponseCode.ITEM_ALREADY_OWNED to null
                succeeds -> BillingResponseCode.OK to mutableListOf(own(sku, false).toPurchase())
                else -> BillingResponseCode.USER_CANCELED to null
            }
        }

        @Synchronized
        internal fun acknowledge(purchaseToken: String): Int {
            val purchase = owned.firstOrNull { it.token == purchaseToken }
                ?: return BillingResponseCode.ITEM_NOT_OWNED
            purchase.acknowledged = true
            return BillingResponseCode.OK
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(@Suppress("UNUSED_PARAMETER") context: Context) = Builder()
    }
}

// The suspend forms the app calls. Neither waits: the stand-in has no service to ask.

/** One product for each requested sku. */
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    SkuDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK), params.skusList.map { SkuDetails(it) })

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    BillingResult(BillingClient.Store.acknowledge(params.purchaseToken))
