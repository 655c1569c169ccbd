package com.tp.inappbilling.room

import app.billing.subscriptions.dao.SubscriptionDao
import j.w.o_2

abstract class BillingDatabase : o_2() {

    abstract fun billingDao(): SubscriptionDao

    companion object {
        /**
         * Volatile so a value written to this singleton by one thread is seen by other threads.
         */
        @Volatile
        @JvmField
        var INSTANCE: BillingDatabase? = null
    }
}
