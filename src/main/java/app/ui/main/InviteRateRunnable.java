/*
 * When run, shows an InviteRateDialogFragment on the activity's support fragment manager and then
 * records the ShowInviteRate analytics event.
 */
package app.ui.main;

import androidx.fragment.app.FragmentManager;

import app.dialog.InviteRateDialogFragment;
import app.ui.dialog.BaseDialogFragment;
import app.wallpaper.analytics.EventReporter;
import app.wallpaper.analytics.RatePopupEvent;
import kotlin.jvm.internal.Intrinsics;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;

public final class InviteRateRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity this$0 = this.activity;
        int requestCode = MainActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BaseDialogFragment inviteRateDialogFragment = new InviteRateDialogFragment();
        FragmentManager fragmentManager = this$0.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        // The class name serves as the fragment tag, so a lookup by that tag in the same fragment
        // manager finds this dialog.
        inviteRateDialogFragment.show2(fragmentManager, InviteRateDialogFragment.class.getName());
        EventReporter.Analytics.trackEvent(RatePopupEvent.ShowInviteRate);
    }

    public InviteRateRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
