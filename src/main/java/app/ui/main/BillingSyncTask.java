package app.ui.main;

import app.auth.google.SignInCallback;
import app.billing.BillingManager;
import app.billing.LoginServerTask;

/**
 * After a successful sign-in, launches LoginServerTask. Failure is ignored, and a missing
 * BillingManager throws.
 */
public final class BillingSyncTask implements SignInCallback {
    @Override
    public void onFailure(Throwable error) {
    }

    @Override
    public void onSuccess() throws Exception {
        BillingManager billingManager = BillingManager.instance;
        if (billingManager == null) {
            throw new Exception("BillingManager has not initialized yet");
        }
        c.a.a.a.y0.m.j1.c_2.W(null, new LoginServerTask(billingManager, null), 1, null);
    }
}
