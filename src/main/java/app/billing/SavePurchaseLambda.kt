/*
 * Replaces every stored subscription row with the BillingManager's remote subscriptions.
 */
package app.billing

internal suspend fun savePurchaseLambda(thiz: BillingManager) {
    thiz.getDatabase().subscriptionDao().apply {
        replaceAll(thiz.remoteSubscriptions)
    }
}
