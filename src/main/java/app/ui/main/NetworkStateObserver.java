package app.ui.main;

import androidx.lifecycle.Observer;

import c.w.c.j_2;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;

public final class NetworkStateObserver implements Observer {
    public final MainActivity activity;

    @Override
    public final void onChanged(Object obj) {
        MainActivity this$0 = this.activity;
        Boolean bool = (Boolean) obj;
        int requestCode = MainActivity.REQUEST_CODE;
        j_2.e(this$0, "this$0");
        j_2.d(bool, "it");
        // Banner setup and loading happen only on true, with a delay of 0.
        if (bool.booleanValue()) {
            this$0.initBannerAd(this$0.bannerAdView);
            this$0.loadBannerAd(this$0.bannerAdView, 0L);
        }
        // Both true and false reach this final call.
        j_2.e(new Object[]{"network", bool}, "objects");
    }

    public NetworkStateObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
