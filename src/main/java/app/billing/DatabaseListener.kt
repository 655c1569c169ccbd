/*
 * Watches the stored subscription list and, for each list it emits, sends locally recorded
 * purchases to the server for verification. It then publishes whether a monthly or yearly
 * subscription grants an active entitlement. Verification results may delete a local row or mark
 * it active and write it back.
 */
package app.billing

import app.billing.model.ResultStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class DatabaseListener(private val manager: BillingManager) {
    suspend operator fun invoke() {
        // Each emitted list is handled in full, one row at a time. An upstream failure is logged
        // by catch, and collection then ends normally, so later changes are no longer observed.
        manager.db.subscriptionDao().subscriptions.catch { e -> Timber.e(e) }.collect { subscriptions ->
            var subscribed = false
            // Only rows not marked as local purchases are collected here. A local row that
            // verifies in this pass still does not count toward the subscribed state.
            val serverSubscription = ArrayList<SubscriptionEntity>()
            for (subscription in subscriptions) {
                if (subscription.isLocalPurchase) {
                    // Local purchases are first registered with the server
                    val result = withContext(Dispatchers.IO) {
                        // Runs on the IO dispatcher so the network verification does not run on
                        // the collecting coroutine's dispatcher.
                        manager.verifySubscription(
                            subscription.sku,
                            subscription.purchaseToken
                        )
                    }

                    if (result.status == ResultStatus.SUCCESS) {
                        // On success the result data must be non-null, or the !! throws and stops
                        // the collection.
                        manager.mergeSubscription(result.data!!)
                    } else {
                        Timber.d("registerSubscriptionToServer ${result.code} ${subscription.purchaseToken} ; $result")
                        if (result.status == ResultStatus.ERROR) {
                            // Code 516 deletes the local row. Code 522 keeps it, sets its
                            // entitlement active and inserts it again. Other error codes and
                            // non-error statuses are only logged.
                            if (result.code == 516) {
                                manager.db.subscriptionDao().deleteByPrimaryKey(subscription.primaryKey)
                            } else if (result.code == 522) {
                                subscription.isEntitlementActive = true
                                manager.db.subscriptionDao().insert(subscription)
                            }
                        }
                    }
                } else {
                    serverSubscription.add(subscription)
                }
            }
            // The first monthly or yearly subscription decides the subscribed state
            for (subscription in serverSubscription) {
                if (subscription.sku == "com.tp.produce.one_month" || subscription.sku == "com.tp.produce.one_year") {
                    // Example: an inactive one_month row followed by an active one_year row posts
                    // false, because the loop stops at the first match.
                    subscribed = subscription.isEntitlementActive
                    break
                }
            }
            manager.subscribed.postValue(subscribed)
        }
    }
}
