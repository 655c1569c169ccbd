/*
 * Checks a pending purchase's first SKU and its token through the BillingManager's subscription
 * verification.
 */
package app.billing

import com.android.billingclient.api.Purchase

internal suspend fun processPendingSkuLambda(
    thiz: BillingManager,
    pending: Purchase
): Any? {
    val sku = pending.skus[0]
    val token = pending.purchaseToken

    return thiz.verifySubscription(sku, token)
}
