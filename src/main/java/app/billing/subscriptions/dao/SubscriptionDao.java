package app.billing.subscriptions.dao;

import app.billing.model.SubscriptionStatus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Suspending operations take a Continuation and return Object; deleteByPrimaryKey instead blocks
 * the calling thread.
 */
public interface SubscriptionDao {

    Object insert(SubscriptionStatus subscription, Continuation<? super Unit> continuation);

    Flow<List<SubscriptionStatus>> getSubscriptions();

    Object insertAll(List<SubscriptionStatus> subscriptions, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    /**
     * Must not be called inside a suspending transaction; the implementation asserts this.
     */
    void deleteByPrimaryKey(int primaryKey);

    Object replaceAll(List<SubscriptionStatus> subscriptions, Continuation<? super Unit> continuation);
}
