package app.settings;

import android.widget.CompoundButton;

import app.wallpaper.analytics.AppUsageEvent;
import app.wallpaper.analytics.EventReporter;
import c.w.c.j_2;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;

import j.o.b.p_2;

public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public NotificationSwitchListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsFragment fragment = this.fragment;
        j_2.e(fragment, "this$0");
        // The preference is stored first, before ads reload and topic sync.
        fragment.getLocalStorage().setNotificationEnabled(isChecked);
        final p_2 activity = fragment.p();
        // Ads are reloaded only when the host is a MainActivity; any other host skips it.
        final MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            ((MainViewModel) mainActivity.getViewModel()).loadAds();
        }
        if (isChecked) {
            EventReporter.Analytics.trackEvent(AppUsageEvent.NotificationOn);
        } else {
            EventReporter.Analytics.trackEvent(AppUsageEvent.NotificationOff);
        }
        // The pending task is removed before being posted again, so rapid toggles within 500 ms
        // run it once, after the last change.
        Runnable runnable = fragment.pendingTask;
        j_2.e(runnable, "runnable");
        fragment.handler.removeCallbacks(runnable);
        Runnable run = fragment.pendingTask;
        j_2.e(run, "run");
        fragment.handler.postDelayed(run, 500L);
    }
}
