/*
 * Runs the main screen's deferred start-up work: it prepares the metrics client, starts a Firebase
 * Remote Config fetch, sets the activity's feature flag, loads ads and requests the latest
 * wallpapers. Monitoring setup runs under a lock on AnalyticsTracker.instance, so two runs cannot
 * both see a null client and both set it up. The first run writes system properties and calls
 * Monitoring.init, and later runs call Monitoring.resume. An exception on either path turns
 * analytics off but does not stop the steps after the lock.
 */
package app.ui.main;

import app.config.AppConfig;
import app.wallpaper.video.core.config.settings.AppPreferences;
import app.metrics.MetricsMonitor;
import app.metrics.Monitoring;
import app.wallpaper.analytics.AnalyticsTracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.hd.hdvideo.wallpaper.App;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class AnalyticsInitRunnable implements Runnable {
    public final MainActivity activity;

    public AnalyticsInitRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        // z is only ever assigned false here, so it acts as the false fallback for the feature
        // flag below.
        boolean z;
        synchronized (AnalyticsTracker.instance) {
            z = false;
            try {
                // Sets up the monitoring client once; later runs only resume it
                if (AnalyticsTracker.analyticsClient == null) {
                    // An empty endpoint string in the loaded common info falls back to
                    // AppConfig.defaultEndpointMnt.
                    System.setProperty("tpmonitoring.endpoint", AppConfig.commonInfo.getEndpointMnt().length() == 0 ? AppConfig.defaultEndpointMnt : AppConfig.commonInfo.getEndpointMnt());
                    System.setProperty("tpmonitoring.flush.interval", "30");
                    System.setProperty("tpmonitoring.contextpath", "/wallhashtag/restcache/putmetric");
                    System.setProperty("mntSupportKeepFile", "false");
                    System.setProperty("maxKeep", "40");
                    Monitoring.init(App.getInstance(), "WallHashtagApp", AppConfig.appId, AppConfig.monitoringKey);
                    // Uses the active monitor when Monitoring.instance is set after init, and the
                    // default monitor otherwise.
                    MetricsMonitor metricsMonitor = Monitoring.instance != null ? Monitoring.activeMonitor : Monitoring.defaultMonitor;
                    // Unless isSupportMnt was set elsewhere, the "true" default turns tracking on.
                    String property = System.getProperty("isSupportMnt", "true");
                    AnalyticsTracker.enabled = Boolean.parseBoolean(property);
                    // The client is stored only after the properties and init succeed, so if init
                    // throws, the null check above runs the full setup again on the next run.
                    AnalyticsTracker.analyticsClient = metricsMonitor;
                    AnalyticsTracker.gender = App.getInstance().getLocalStorage().getGender();
                } else {
                    Monitoring.resume();
                }
            } catch (Exception unused) {
                AnalyticsTracker.enabled = false;
            }
        }
        // The fetch result goes to UpdateDialogListener, registered against the activity so the
        // listener is tied to its lifecycle.
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(mainActivity, new UpdateDialogListener(mainActivity));
        // A feature mode of 4 forces the flag to false; any other mode takes the stored
        // isFeatureEnabled value.
        mainActivity.featureEnabled = mainActivity.getPrefs().getFeatureMode() != 4 ? mainActivity.getPrefs().isFeatureEnabled() : z;
        ((MainViewModel) mainActivity.getViewModel()).loadAds();
        MainViewModel mainViewModel = (MainViewModel) mainActivity.getViewModel();
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        String gender = mainViewModel.localStorage.getGender();
        String url = appPreferences.buildUrl(appPreferences.latestUrl, gender);
        // On error the request is tried once more through onErrorResumeNext. Results reach
        // LatestWallpapersConsumer on the main thread, and errors go to MoreAppErrorConsumer. The
        // subscription is kept in the view model's disposables so it can be disposed with them.
        mainViewModel.disposables.add(mainViewModel.apiClient.listLatest(url).onErrorResumeNext(mainViewModel.apiClient.listLatest(url)).observeOn(AndroidSchedulers.mainThread()).subscribe(new LatestWallpapersConsumer(mainViewModel), MoreAppErrorConsumer.INSTANCE));
    }
}
