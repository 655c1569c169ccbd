/*
 * Handles a parsed ConfigModel. When the model carries common info, it stores that info in
 * AppConfig, reloads preferences and makes sure the shared BillingManager exists. It then gives
 * the manager the last signed-in Google account and posts true to resultLiveData2. Without common
 * info it calls retryConfig instead.
 */
package app.ui.main;

import app.billing.BillingManager;
import app.config.AppConfig;
import app.wallpaper.video.core.config.settings.AppPreferences;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.hd.hdvideo.wallpaper.App;
import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.data.model.CommonInfo;
import com.hd.hdvideo.wallpaper.data.model.ConfigModel;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;
import io.reactivex.functions.Consumer;

public final class ConfigLoadedConsumer implements Consumer {
    public final MainViewModel viewModel;

    public ConfigLoadedConsumer(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final void accept(Object o) {
        MainViewModel mainViewModel = this.viewModel;
        ConfigModel configModel = (ConfigModel) o;
        CommonInfo commonInfo = configModel.getCommonInfo();
        // A missing common info block counts as a failed load, so isDeviceSupported is left
        // unchanged.
        if (commonInfo != null) {
            mainViewModel.isDeviceSupported = true;
            AppConfig.setCommonInfo(commonInfo);
            AppConfig.commonInfoLoaded = true;
            // The preference reload runs after the new common info has been stored in AppConfig.
            AppPreferences.INSTANCE.reload();
            App app = App.getInstance();
            String appId = AppConfig.appId;
            String appName = App.getInstance().getString(R.string.app_name);
            // The BillingManager is created only once; later configs reuse it but still refresh
            // its signed-in account.
            if (BillingManager.instance == null) {
                BillingManager.instance = new BillingManager(app, appId, appName);
            }
            BillingManager billingManager = BillingManager.instance;
            billingManager.setSignedInAccount(GoogleSignIn.getLastSignedInAccount(app));
            // LiveData.setValue must be called on the main thread, so this consumer has to be
            // delivered there.
            mainViewModel.resultLiveData2.setValue(Boolean.TRUE);
        } else {
            mainViewModel.retryConfig();
        }
    }
}
