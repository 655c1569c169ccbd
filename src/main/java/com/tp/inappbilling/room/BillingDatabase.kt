/*
 * Declares the Room database behind SubscriptionDao; getInstance reads the @Volatile INSTANCE,
 * then rereads it under synchronized so racing first calls build it only once.
 */
package com.tp.inappbilling.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.billing.subscriptions.dao.SubscriptionDao

abstract class BillingDatabase : RoomDatabase() {

    abstract fun billingDao(): SubscriptionDao

    fun subscriptionDao(): SubscriptionDao = billingDao()

    companion object {
        @Volatile
        @JvmField
        var INSTANCE: BillingDatabase? = null

        /** The one database of the subscriptions table, built on first use. */
        @JvmStatic
        fun getInstance(context: Context): BillingDatabase =
            INSTANCE ?: synchronized(this) {
                // The application context keeps the cached database from holding on to the calling
                // Activity.
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, BillingDatabase::class.java, "billing_database.db")
                    .build().also { INSTANCE = it }
            }
    }
}
