/*
 * Handler for the notification switch. It stores the new setting, asks the main view model to
 * reload ads when the fragment sits in the main activity, and tracks on or off in analytics. It
 * then reschedules the fragment's pending task to run 500 ms later on the fragment's handler.
 */
package app.settings;

import android.widget.CompoundButton;

import app.wallpaper.analytics.AppUsageEvent;
import app.wallpaper.analytics.EventReporter;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;


public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public NotificationSwitchListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getLocalStorage().setNotificationEnabled(isChecked);
        final FragmentActivity activity = fragment.getActivity();
        final MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        // The ad reload is skipped when the host activity is missing or not the main activity.
        if (mainActivity != null) {
            ((MainViewModel) mainActivity.getViewModel()).loadAds();
        }
        if (isChecked) {
            EventReporter.Analytics.trackEvent(AppUsageEvent.NotificationOn);
        } else {
            EventReporter.Analytics.trackEvent(AppUsageEvent.NotificationOff);
        }
        Runnable runnable = fragment.pendingTask;
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        // Removing the earlier post first means fast toggles collapse into one run, 500 ms after
        // the last toggle.
        fragment.handler.removeCallbacks(runnable);
        Runnable run = fragment.pendingTask;
        Intrinsics.checkNotNullParameter(run, "run");
        fragment.handler.postDelayed(run, 500L);
    }
}
