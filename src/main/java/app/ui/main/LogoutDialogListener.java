package app.ui.main;

import app.billing.BillingManager;
import app.billing.UserSubscriptionLoader;
import app.dialog2.ConfirmIapDialog;
import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;

/**
 * Sign-out confirmation. Cancel makes only the dialog call and does not sign out.
 */
public final class LogoutDialogListener implements ConfirmIapDialog.ConfirmIapListener {
    public final MainActivity activity;

    public LogoutDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onCancel(j.o.b.l_2 dialog) {
        dialog.Q0(false, false);
    }

    @Override
    public void onConfirm(j.o.b.l_2 dialog) {
        try {
            // Sign-out runs first. If BillingManager is missing, the exception below stops the
            // rest: the subscription is not cleared and no toast shows.
            this.activity.getSignInHelper().signOut();
            BillingManager billingManager = BillingManager.instance;
            if (billingManager == null) {
                throw new Exception("BillingManager has not initialized yet");
            }
            // The subscription is cleared and UserSubscriptionLoader is launched before the
            // signed-in account is set to null.
            billingManager.clearUserSubscription();
            c.a.a.a.y0.m.j1.c_2.L(billingManager.scope, null, 0, new UserSubscriptionLoader(billingManager, null), 3, null);
            billingManager.setSignedInAccount(null);
            dialog.Q0(false, false);
            this.activity.showToast(R.string.logout_success_msg);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
