/*
 * Exercises the subscription table of BillingDatabase under Robolectric's plain Application, set
 * through @Config in place of the app's own. It checks that getInstance hands back one shared
 * instance and that replaceAll leaves only the given rows, in the given order. It also checks that
 * rows go away by primary key and through the billing DAO's deleteAll. At the end the database is
 * closed and the singleton cleared.
 */
package com.tp.inappbilling.room

import android.app.Application
import app.billing.model.SubscriptionStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The saved subscriptions: BillingDatabase.getInstance and its DAO. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingDatabaseTest {

    /**
     * Only sku, token and active vary between rows; the fixed 99L is what the check below reads
     * back as activeUntilMillisec.
     */
    private fun sub(sku: String, token: String, active: Boolean) =
        SubscriptionStatus(0, null, true, "a@b.c", sku, token, active, true, 99L, false, false, false, false, 0L)

    @Test
    fun subscriptionsAreSavedReplacedAndDeleted() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val db = BillingDatabase.getInstance(context)
        assertSame(db, BillingDatabase.getInstance(context))
        val dao = db.subscriptionDao()

        dao.insert(sub("one_month", "t1", false))
        dao.replaceAll(listOf(sub("one_year", "t2", true), sub("one_month", "t3", true)))
        val rows = dao.subscriptions.first()
        // After replaceAll the t1 row is gone, and the two new rows come back in the order they
        // were given.
        assertEquals(listOf("one_year" to "t2", "one_month" to "t3"), rows.map { it.sku to it.purchaseToken })
        assertEquals(listOf(true, true, 99L), listOf(rows[0].isLocalPurchase, rows[0].isEntitlementActive, rows[0].activeUntilMillisec))

        withContext(Dispatchers.IO) { dao.deleteByPrimaryKey(rows[0].primaryKey) }
        assertEquals(listOf("t3"), dao.subscriptions.first().map { it.purchaseToken })
        // deleteAll through the other DAO empties the same table, as the count of 0 below shows.
        db.billingDao().deleteAll()
        assertEquals(0, dao.subscriptions.first().size)
        db.close()
        // Clearing the singleton makes the next getInstance build a new database instead of
        // returning this closed one.
        BillingDatabase.INSTANCE = null
    }
}
