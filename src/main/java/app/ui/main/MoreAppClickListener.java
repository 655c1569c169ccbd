/*
 * Kotlin two-argument callback for a tap on a more-apps entry. It opens the app's URL, closes the
 * side menu and counts the click in the metrics client when one is set. It also logs the click
 * through AnalyticsLogger.
 */
package app.ui.main;

import app.wallpaper.video.core.config.settings.AppPreferences;
import app.util.IntentUtils;
import app.metrics.MetricsMonitor;
import app.wallpaper.analytics.AnalyticsLogger;
import app.wallpaper.analytics.AnalyticsTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import com.hd.hdvideo.wallpaper.data.model.MoreAppModel;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;

public final class MoreAppClickListener extends Lambda implements Function2 {
    public final MainActivity activity;

    public MoreAppClickListener(MainActivity mainActivity) {
        super(2);
        this.activity = mainActivity;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Bridge for callers using the erased Function2 signature. It unboxes the position and
        // returns Unit as Kotlin expects.
        invoke(((Number) o).intValue(), (MoreAppModel) o1);
        return Unit.INSTANCE;
    }

    public final void invoke(int position, MoreAppModel moreAppModel) {
        IntentUtils.openUrl(moreAppModel.getUrl());
        this.activity.closeMenu();
        // The metrics step is skipped while the analytics client is still null, for example before
        // AnalyticsInitRunnable has set it. The AnalyticsLogger call below runs either way.
        MetricsMonitor analyticsClient = AnalyticsTracker.analyticsClient;
        if (analyticsClient != null) {
            // Tags the click metric with the user's country, gender and the clicked app
            StringBuilder builder = new StringBuilder("country=");
            builder.append(AppPreferences.INSTANCE.country);
            builder.append(",sex=");
            builder.append(AnalyticsTracker.gender);
            builder.append(",appId=");
            builder.append(moreAppModel.getId());
            builder.append(",name=");
            builder.append(moreAppModel.getName());
            // Example: country US, gender male, id 7 and name Foo give the key
            // country=US,sex=male,appId=7,name=Foo, and its count goes up by 1.
            analyticsClient.getRecorder(builder.toString()).incrementCount("e2_more_app_click_app", 1);
        }
        // Mask 8 tells the $default helper to use the default for the fourth parameter, so the 0L
        // passed here is replaced.
        AnalyticsLogger.logItemEvent$default(AnalyticsLogger.INSTANCE, "e2_more_app_click_app", moreAppModel.getId(), moreAppModel.getName(), 0L, 8);
    }
}
