/*
 * A coroutine body bound to a BillingManager that reports an error to the manager's listener as
 * code -1 with a fixed message about the purchase not being updated in the Google client. create
 * builds a fresh instance for the same manager for each run, while invoke runs the same body
 * directly instead of resuming through invokeSuspend. Neither path has a suspension point.
 */
package app.billing;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import merged.shared.util.CursorUtils;

@DebugMetadata(c = "com.tp.inappbilling.billing.BillingManager$processPendingSku$2", f = "BillingManager.kt", l = {}, m = "invokeSuspend")
public final class PendingSkuFailureHandler extends SuspendLambda implements Function2 {
    // Sole source of the listener, which is read when the body runs, not when the lambda is built.
    public final BillingManager manager;

    public PendingSkuFailureHandler(BillingManager manager, Continuation<? super PendingSkuFailureHandler> completion) {
        super(2, (Continuation) completion);
        this.manager = manager;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PendingSkuFailureHandler(manager, (Continuation) completion);
    }

    @Override
    public Object invoke(Object value, Object completion) {
        CoroutineScope p1 = (CoroutineScope) value;
        Continuation<? super Unit> p2 = (Continuation) completion;
        BillingManager billingManager = manager;

        if (p2 != null) {
            p2.getContext();
        }
        Unit unit = Unit.INSTANCE;
        CursorUtils.throwOnFailure(unit);

        BillingManager.BillingListener billingListener = billingManager.listener;
        // With no listener registered nothing is reported, and null is returned instead of Unit.
        if (billingListener == null) {
            return null;
        }
        billingListener.onError(-1, "Purchase not update in google client");
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value goes through CursorUtils.throwOnFailure before the listener is
        // touched.
        CursorUtils.throwOnFailure(obj);

        BillingManager.BillingListener billingListener = this.manager.listener;
        if (billingListener == null) {
            return null;
        }
        billingListener.onError(-1, "Purchase not update in google client");
        return Unit.INSTANCE;
    }
}
