/*
 * Holds the suspended state of BillingManager.handlePurchaseToken between suspension points: label
 * records where to resume, savedState and result keep values across a suspension, and
 * invokeSuspend re-enters handlePurchaseToken with this object.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.tp.inappbilling.billing.BillingManager", f = "BillingManager.kt", l = {382, 391, 399, 405}, m = "processPendingSku")
public final class ProcessPendingSkuContinuation extends ContinuationImpl {
    public int label;
    public final BillingManager manager;
    public Object savedState;
    public Object result;

    public ProcessPendingSkuContinuation(BillingManager manager, Continuation<? super ProcessPendingSkuContinuation> completion) {
        super((Continuation) completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        result = it;
        // Sign bit marks this call as a resumption of the suspended function
        label |= Integer.MIN_VALUE;
        // The three other arguments are null; only this continuation carries what the resumed call
        // needs.
        return BillingManager.handlePurchaseToken(manager, null, null, null, this);
    }
}
