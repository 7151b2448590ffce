// Stand-in for the Play Billing client library's values and parameters (see BillingClient.kt):
// only the members this app calls.
package com.android.billingclient.api

class BillingResult(val responseCode: Int)

// The stand-in makes completed purchases only.
class Purchase(sku: String, val purchaseToken: String, val isAcknowledged: Boolean) {
    object PurchaseState {
        const val PURCHASED = 1
    }

    val skus = arrayListOf(sku)

    val purchaseState = PurchaseState.PURCHASED
}

/**
 * Only the sku is held here; the library builds SkuDetails from the Play product JSON, with price,
 * title and type, which this stub lacks.
 */
class SkuDetails(val sku: String)

class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

class SkuDetailsParams private constructor(val skuType: String, val skusList: List<String>) {
    class Builder internal constructor() {
        private var skuType: String? = null
        private var skusList: List<String>? = null

        fun setSkusList(skusList: List<String>) = apply { this.skusList = ArrayList(skusList) }

        fun setType(type: String) = apply { skuType = type }

        fun build() = SkuDetailsParams(
            checkNotNull(skuType) { "setType was not called" },
            checkNotNull(skusList) { "setSkusList was not called" }
        )
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var purchaseToken: String? = null

        fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }

        fun build() = AcknowledgePurchaseParams(checkNotNull(purchaseToken) { "setPurchaseToken was not called" })
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val skuDetails: SkuDetails) {
    class Builder internal constructor() {
        private var skuDetails: SkuDetails? = null

        fun setSkuDetails(skuDetails: SkuDetails) = apply { this.skuDetails = skuDetails }

        fun build() = BillingFlowParams(checkNotNull(skuDetails) { "setSkuDetails was not called" })
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
