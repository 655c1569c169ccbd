/*
 * Runnable that shows the collection reminder hint on MainActivity. It does so only while the
 * current fragment is a HomeFragment or SearchFragment and storage reports the reminder as not yet
 * shown. When the hint is shown, hideReminderRunnable is scheduled to run after 4000 ms.
 */
package app.ui.main;

import android.view.View;
import app.ui.binding.MainLayoutBinding;
import app.dispatch.BaseFragment;
import app.home.HomeFragment;
import app.search.SearchFragment;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ShowHintRunnable implements Runnable {
    public final MainActivity activity;

    public ShowHintRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        Boolean bool = null;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        BaseFragment fragment = mainActivity.getCurrentFragment();
        if (fragment != null) {
            // bool stays null when there is no current fragment. areEqual with TRUE then fails, so
            // nothing is shown.
            bool = Boolean.valueOf(fragment instanceof HomeFragment || fragment instanceof SearchFragment);
        }
        // showReminder is recomputed from storage on every run, not kept from an earlier run.
        mainActivity.showReminder = !mainActivity.getAppStorage().isReminderShown();
        if (Intrinsics.areEqual(bool, Boolean.TRUE) && mainActivity.showReminder) {
            mainActivity.showReminder = false;
            ((MainLayoutBinding) mainActivity.getDataBinding()).tvRemindUsingCollection.setVisibility(View.VISIBLE);
            ((MainLayoutBinding) mainActivity.getDataBinding()).ivDownArrow.setVisibility(View.VISIBLE);
            mainActivity.runDelayed(mainActivity.hideReminderRunnable, 4000L);
        }
    }
}
