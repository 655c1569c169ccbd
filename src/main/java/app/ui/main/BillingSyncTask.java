/*
 * Sign-in callback that ignores connection failures and, on success, runs LoginServerTask on the
 * calling thread. runBlocking holds that thread until the task ends. It throws a checked exception
 * when BillingManager.instance is still null.
 */
package app.ui.main;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import app.auth.google.SignInCallback;
import app.billing.BillingManager;
import app.billing.LoginServerTask;

public final class BillingSyncTask implements SignInCallback {
    @Override
    public void onConnectSocialFailure(Throwable error) {
    }

    @Override
    public void onSuccess() throws Exception {
        BillingManager billingManager = BillingManager.instance;
        if (billingManager == null) {
            throw new Exception("BillingManager has not initialized yet");
        }
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new LoginServerTask(billingManager).invoke(continuation));
    }
}
