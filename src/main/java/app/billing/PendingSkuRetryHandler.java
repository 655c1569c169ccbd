/*
 * A coroutine body with the same behaviour as PendingSkuFailureHandler: when the BillingManager
 * has a listener, it receives onError with code -1 and the message that the purchase was not
 * updated in the Google client. create binds the same manager to a new continuation, and invoke
 * and invokeSuspend both run the body at once, with no suspension point.
 */
package app.billing;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import merged.shared.util.CursorUtils;

@DebugMetadata(c = "com.tp.inappbilling.billing.BillingManager$processPendingSku$3", f = "BillingManager.kt", l = {}, m = "invokeSuspend")
public final class PendingSkuRetryHandler extends SuspendLambda implements Function2 {
    public final BillingManager manager;

    public PendingSkuRetryHandler(BillingManager manager, Continuation<? super PendingSkuRetryHandler> completion) {
        super(2, (Continuation) completion);
        this.manager = manager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PendingSkuRetryHandler(manager, (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        CoroutineScope p12 = (CoroutineScope) p1;
        Continuation<? super Unit> p22 = (Continuation) p2;
        // invoke ignores the scope argument and only reads the continuation's context before
        // running the body inline.
        BillingManager billingManager = manager;
        if (p22 != null) {
            p22.getContext();
        }
        Unit unit = Unit.INSTANCE;
        CursorUtils.throwOnFailure(unit);

        BillingManager.BillingListener billingListener = billingManager.listener;
        // A missing listener makes the body return null rather than Unit.
        if (billingListener == null) {
            return null;
        }
        billingListener.onError(-1, "Purchase not update in google client");
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // CursorUtils.throwOnFailure runs on the incoming result ahead of any listener call.
        CursorUtils.throwOnFailure(obj);

        BillingManager.BillingListener billingListener = this.manager.listener;
        if (billingListener == null) {
            return null;
        }
        billingListener.onError(-1, "Purchase not update in google client");
        return Unit.INSTANCE;
    }
}
