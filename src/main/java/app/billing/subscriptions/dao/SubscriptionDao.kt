/*
 * Declares the storage calls for saved subscription statuses: suspending writes, a Flow of the
 * stored list, and one plain delete by key.
 */
package app.billing.subscriptions.dao

import app.billing.model.SubscriptionStatus

import kotlinx.coroutines.flow.Flow

/** The name CommonUtils imports the DAO under. */
typealias SubscriptionStatusDao = SubscriptionDao

interface SubscriptionDao {

    suspend fun insert(subscription: SubscriptionStatus)

    val subscriptions: Flow<List<SubscriptionStatus>>

    suspend fun insertAll(subscriptions: List<SubscriptionStatus>)

    suspend fun deleteAll()

    /**
     * Unlike the other writes, this is not a suspend function, so it runs on whatever thread calls
     * it.
     */
    fun deleteByPrimaryKey(primaryKey: Int)

    suspend fun replaceAll(subscriptions: List<SubscriptionStatus>)
}
