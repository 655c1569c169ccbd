/*
 * Starts sign-in or offers sign-out when the view is clicked. With no signed-in account in
 * BillingManager it launches the activity's sign-in helper; otherwise it shows a ConfirmIapDialog
 * wired to a LogoutDialogListener. BillingManager must be initialized before any click, or onClick
 * throws.
 */
package app.ui.main;

import android.view.View;

import app.billing.BillingManager;
import app.dialog2.ConfirmIapDialog;
import kotlin.jvm.internal.Intrinsics;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;

public final class BillingLogoutClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        try {
            MainActivity this$0 = this.activity;
            int requestCode = MainActivity.REQUEST_CODE;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            BillingManager billingManager = BillingManager.instance;
            // A missing instance raises a checked Exception, which the catch below passes on
            // unwrapped through sneakyThrow.
            if (billingManager == null) {
                throw new Exception("BillingManager has not initialized yet");
            }
            Intrinsics.checkNotNull(billingManager);
            // The signed-in account is read as its current value at click time, so null here means
            // no account at that moment.
            if (billingManager.getSignedInAccount().getValue() == null) {
                this$0.getSignInHelper().launchSignIn();
            } else {
                ConfirmIapDialog.newInstance(new LogoutDialogListener(this$0)).show(this$0.getSupportFragmentManager(), "log_out");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public BillingLogoutClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing, so the original throwable leaves unchanged;
        // no value is ever returned.
        throw (T) thrown;
    }
}
