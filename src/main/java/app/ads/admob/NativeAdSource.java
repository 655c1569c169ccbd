/*
 * Subscription body of the native-ad Single. Each subscribe builds a new AdLoader for adKey with
 * two listeners: one completes the emitter with the ad, the other with an error. It then starts a
 * single request.
 */
package app.ads.admob;

import android.os.Bundle;

import app.config.AppConfig;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.hd.hdvideo.wallpaper.App;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class NativeAdSource implements SingleOnSubscribe<NativeAd> {
    public final String adKey;

    public NativeAdSource(String adKey) {
        this.adKey = adKey;
    }

    @Override
    public final void subscribe(SingleEmitter<NativeAd> emitter) {
        AdLoader.Builder builder = new AdLoader.Builder(App.getInstance(), adKey);

        // Video creatives start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.forNativeAd(new NativeAdLoadedListener(emitter)).withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new NativeAdListener(emitter)).build();

        // Same rating rule as AdManager.buildAdRequest: when the server config is not active, ads
        // are capped at PG through the AdMob adapter extras.
        Bundle extras = new Bundle();
        if (!AppConfig.config.isActiveServer()) {
            extras.putString("max_ad_content_rating", "PG");
        }

        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        // loadAd returns at once; the emitter is completed later, from the listener callbacks.
        adLoader.loadAd(request);
    }
}
