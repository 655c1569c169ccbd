/*
 * A coroutine body that confirms a subscription to the user: it calls onSubscriptionCleared on the
 * BillingManager's listener if one is set, then formats the success_subscribe_msg string with the
 * manager's appName and shows it as a long Toast on the manager's Application. Unlike the error
 * bodies, the toast appears even when no listener is registered. create rebinds the same manager
 * to a new continuation, and invoke runs the body inline rather than resuming through
 * invokeSuspend.
 */
package app.billing;

import android.app.Application;
import android.widget.Toast;

import com.hd.hdvideo.wallpaper.R;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

@DebugMetadata(c = "com.tp.inappbilling.billing.BillingManager$processPendingSku$4", f = "BillingManager.kt", l = {}, m = "invokeSuspend")
public final class PendingSkuSuccessToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingManager manager;

    public PendingSkuSuccessToast(BillingManager manager, Continuation<? super PendingSkuSuccessToast> completion) {
        super(2, (Continuation) completion);
        this.manager = manager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PendingSkuSuccessToast(manager, (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        CoroutineScope p12 = (CoroutineScope) p1;
        Continuation<? super Unit> p22 = (Continuation) p2;
        BillingManager billingManager = manager;
        if (p22 != null) {
            p22.getContext();
        }
        Unit unit = Unit.INSTANCE;
        // ResultKt.throwOnFailure rethrows only when given a failed Result, so Unit passes
        // straight through.
        ResultKt.throwOnFailure(unit);

        BillingManager.BillingListener billingListener = billingManager.listener;
        if (billingListener != null) {
            billingListener.onSubscriptionCleared();
        }
        Application application = billingManager.app;
        String string = application.getString(R.string.success_subscribe_msg);
        Intrinsics.checkNotNullExpressionValue(string, "app.getString(R.string.success_subscribe_msg)");
        // The resource string is used as a format pattern with appName as its only argument; a
        // pattern needing more arguments would throw MissingFormatArgumentException.
        String message = String.format(string, Arrays.copyOf(new Object[]{billingManager.appName}, 1));
        Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(format, *args)");
        // Duration 1 is Toast.LENGTH_LONG, and the Application context is used, so no Activity is
        // needed.
        Toast.makeText(application, message, 1).show();
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed on resumption is rethrown here, before any listener call or
        // toast.
        ResultKt.throwOnFailure(obj);

        BillingManager.BillingListener billingListener = manager.listener;
        if (billingListener != null) {
            billingListener.onSubscriptionCleared();
        }
        Application app = manager.app;
        String string = app.getString(R.string.success_subscribe_msg);
        Intrinsics.checkNotNullExpressionValue(string, "app.getString(R.string.success_subscribe_msg)");
        String message = String.format(string, Arrays.copyOf(new Object[]{manager.appName}, 1));
        Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(format, *args)");
        Toast.makeText(app, message, 1).show();
        return Unit.INSTANCE;
    }
}
