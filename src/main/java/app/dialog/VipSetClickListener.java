/*
 * Handles the VIP tap in a SuccessDialogFragment. It records two analytics events, opens the VIP
 * screen when the host is a MainActivity, and then dismisses in every case.
 */
package app.dialog;

import android.view.View;

import app.config.AppConfig;
import app.wallpaper.analytics.AnalyticsTracker;
import app.wallpaper.analytics.EventReporter;
import kotlin.jvm.internal.Intrinsics;

import com.hd.hdvideo.wallpaper.ui.main.MainActivity;

public final class VipSetClickListener implements View.OnClickListener {
    public final SuccessDialogFragment owner;
    public VipSetClickListener(SuccessDialogFragment owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
        SuccessDialogFragment this_run = this.owner;
        SuccessDialogFragment.SuccessDialogFragmentCompanion companion = SuccessDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(this_run, "this$0");
        // stringPlus joins the two parts into one event name,
        // e0_iap_click_vip_from_dialog_set_success.
        EventReporter.Companion.trackRawEvent(Intrinsics.stringPlus("e0_iap_click_vip_from_", "dialog_set_success"));
        // The second argument is the name of the app config's current type.
        AnalyticsTracker.instance.logVipView("set", AppConfig.AppConfigInstance.getCurrentType().name());
        // getActivity is null when the fragment is detached, which skips openVipScreen; a host
        // activity of any other class fails the cast.
        MainActivity mainActivity = (MainActivity) this_run.getActivity();
        if (mainActivity != null) {
            mainActivity.openVipScreen(true, "set");
        }
        this_run.dismiss();
    }
}
