/*
 * Observer of a Boolean flag that may offer the purchase screen when the flag is true. The offer
 * needs three things: the user has no subscription, the launch count is exactly 2, and the user
 * segment is DT01. A missing BillingManager is rethrown through sneakyThrow instead of being
 * caught.
 */
package app.ui.main;

import app.billing.BillingManager;
import app.common.UserSegment;
import app.config.AppConfig;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;
import androidx.lifecycle.Observer;

public final class VipStatusConsumer implements Observer {
    public final MainActivity activity;

    public VipStatusConsumer(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object o) {
        try {
            MainActivity mainActivity = this.activity;
            // Unboxing throws NullPointerException if null is posted, and that exception is
            // rethrown below as well.
            boolean booleanValue = (Boolean) o;
            if (booleanValue) {
                BillingManager billingManager = BillingManager.instance;
                if (billingManager == null) {
                    throw new Exception("BillingManager has not initialized yet");
                }
                // Offers the in-app purchase to non-VIP DT01 users on the second launch
                if (!billingManager.isSubscribed() && mainActivity.getPrefs().getLaunchCount() == 2 && AppConfig.Companion.getUserSegment() == UserSegment.DT01) {
                    // Because the count must equal 2, later launches do not show this offer again.
                    mainActivity.showIap(true, "");
                }
            }
        } catch (Throwable thrown) {
            // The catch rethrows every Throwable unchanged, so nothing thrown in this method is
            // swallowed.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as it is and
        // needs no declaration.
        throw (T) thrown;
    }
}
