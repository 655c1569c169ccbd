/*
 * Reacts to network availability updates. Each true value sets up and loads the activity's banner
 * ad, while false leaves the banner untouched.
 */
package app.ui.main;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;

public final class NetworkStateObserver implements Observer {
    public final MainActivity activity;

    @Override
    public final void onChanged(Object obj) {
        MainActivity this$0 = this.activity;
        Boolean bool = (Boolean) obj;
        int requestCode = MainActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null value fails this check with an exception before any ad work.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            this$0.initBannerAd(this$0.bannerAdView);
            this$0.loadBannerAd(this$0.bannerAdView, 0L);
        }
        Intrinsics.checkNotNullParameter(new Object[]{"network", bool}, "objects");
    }

    public NetworkStateObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
