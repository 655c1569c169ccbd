/*
 * Button handler for the vip_expired dialog that LoginStateObserver shows for the Idle state.
 * Cancel only closes the dialog. Confirm closes it, records the expiry invite and opens the
 * purchase screen.
 */
package app.ui.main;

import androidx.fragment.app.DialogFragment;
import app.config.AppConfig;
import app.dialog2.ConfirmIapDialog;
import app.wallpaper.analytics.AnalyticsTracker;
import app.wallpaper.analytics.EventReporter;
import app.wallpaper.analytics.PurchaseEvent;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;

public final class VipExpireDialogListener implements ConfirmIapDialog.ConfirmIapListener {
    public final MainActivity activity;

    public VipExpireDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onCancel(DialogFragment dialog) {
        dialog.dismiss();
    }

    @Override
    public void onConfirm(DialogFragment dialog) {
        dialog.dismiss();
        // Confirm records the view in both analytics paths, with the user segment name, before
        // opening the purchase screen with the source "expire".
        EventReporter.INSTANCE.trackSimpleEvent(PurchaseEvent.E0IapViewVipInviteExpire);
        AnalyticsTracker.instance.logVipView("expire", AppConfig.Companion.getUserSegment().name());
        this.activity.showIap(true, "expire");
    }
}
