/*
 * Button handler for the logout confirmation. Confirm signs the user out, clears the billing
 * user's subscription and starts a reload of it. It then drops the signed-in account from the
 * billing manager, closes the dialog and shows a success toast. Cancel only dismisses the dialog.
 */
package app.ui.main;

import androidx.fragment.app.DialogFragment;
import app.billing.BillingManager;
import app.billing.UserSubscriptionLoader;
import app.dialog2.ConfirmIapDialog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;

public final class LogoutDialogListener implements ConfirmIapDialog.ConfirmIapListener {
    public final MainActivity activity;

    public LogoutDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onCancel(DialogFragment dialog) {
        dialog.dismiss();
    }

    @Override
    public void onConfirm(DialogFragment dialog) {
        try {
            this.activity.getSignInHelper().signOut();
            BillingManager billingManager = BillingManager.instance;
            if (billingManager == null) {
                throw new Exception("BillingManager has not initialized yet");
            }
            billingManager.clearUserSubscription();
            // launch returns at once. UserSubscriptionLoader runs in the billing manager's scope,
            // and the steps below do not wait for it.
            BuildersKt.launch(billingManager.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new UserSubscriptionLoader(billingManager).invoke(continuation));
            billingManager.setSignedInAccount(null);
            dialog.dismiss();
            this.activity.showToast(R.string.logout_success_msg);
        } catch (Throwable thrown) {
            // Any Throwable, including the missing-BillingManager exception, is rethrown
            // unchanged. In that case the dialog stays open because dismiss was not reached.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as it is. The
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
