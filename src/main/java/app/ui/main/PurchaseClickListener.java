/*
 * Left-menu purchase handler. It closes the menu, tags the purchase source as "leftmenu", logs a
 * VIP view event with the platform name and opens the paywall through the BillingManager
 * singleton. If that singleton is still null, the click throws.
 */
package app.ui.main;

import android.view.View;

import app.wallpaper.analytics.AnalyticsTracker;
import app.config.AppConfig;
import app.billing.BillingManager;
import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PurchaseClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            MainActivity mainActivity = this.activity;
            Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            mainActivity.closeLeftMenu();
            Intrinsics.checkNotNullParameter("leftmenu", "<set-?>");
            mainActivity.iapSource = "leftmenu";
            AnalyticsTracker.INSTANCE.logVipView("leftmenu", AppConfig.Companion.getPlatform().name());
            BillingManager billingManager = BillingManager.instance;
            if (billingManager != null) {
                Intrinsics.checkNotNull(billingManager);
                billingManager.showPaywall(mainActivity, R.string.wallpapers);
                return;
            }
            // This line is reached only when BillingManager.instance was null. The exception is
            // thrown on through the catch below.
            throw new Exception("BillingManager has not initialized yet");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception from onClick without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged, even
        // a checked one that onClick cannot declare. The RuntimeException return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}
