// Stand-in for billing-ktx 4.0 (not served): the querySkuDetails suspend extension the app calls, over the served
// billing client's querySkuDetailsAsync. With no Play Store here the client answers "unavailable".
package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

data class SkuDetailsResult(
    val billingResult: BillingResult,
    val skuDetailsList: List<SkuDetails>?
)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult {
    val deferred = CompletableDeferred<SkuDetailsResult>()
    querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
        deferred.complete(SkuDetailsResult(billingResult, skuDetailsList?.toList()))
    }
    return deferred.await()
}
