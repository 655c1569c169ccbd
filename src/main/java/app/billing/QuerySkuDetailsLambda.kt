/*
 * Asks the billing client for subscription details of the given SKU IDs off the main thread, then
 * publishes them to the BillingManager's skuDetailsMap, keyed by SKU ID.
 */
package app.billing

import app.util.isZero
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun querySkuDetailsLambda(
    skuList: List<String>,
    thise: BillingManager
) {
    val params = SkuDetailsParams.newBuilder()
        .setSkusList(ArrayList(skuList))
        .setType(BillingClient.SkuType.SUBS)
        .build()

    val result = withContext(Dispatchers.IO) {
        thise.billingClient.querySkuDetails(params)
    }

    // Nothing is posted when the result is not zero or the list is null, so observers keep the
    // previous map.
    if (result.billingResult.isZero) {
        val skuDetailsList = result.skuDetailsList
        if (skuDetailsList != null) {
            val map = HashMap<String, SkuDetails>()
            for (sku in skuDetailsList) {
                // If an ID appears twice, the later entry wins.
                map[sku.sku] = sku
            }
            thise.skuDetailsMap.postValue(map)
        }
    }
}
