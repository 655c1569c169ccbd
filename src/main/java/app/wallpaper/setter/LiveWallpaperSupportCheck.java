/*
 * Computes the value behind WallpaperSetter.liveWallpaperSupported. The result is true only if
 * several checks all pass: total memory exceeds 1.7 GB, AppConfig reports a supported device, the
 * system lists the live wallpaper feature, the incremental build string is not in
 * WallpaperSetter.unsupportedBuilds, and an activity resolves the change intent aimed at this
 * app's LiveWallpaper component.
 */
package app.wallpaper.setter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.os.Build;

import app.ui.bindingadapter.AppExtensionsKt;
import app.config.AppConfig;

import com.hd.hdvideo.wallpaper.App;
import com.hd.hdvideo.wallpaper.services.wallpaper.LiveWallpaper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Decides whether the device can run this app's live wallpaper. */
public final class LiveWallpaperSupportCheck extends Lambda implements Function0 {

    public static final LiveWallpaperSupportCheck INSTANCE = new LiveWallpaperSupportCheck();

    public LiveWallpaperSupportCheck() {
        super(0);
    }

    @Override
    public Object invoke() {
        boolean z = false;
        // Failing either of the first two checks skips the package manager queries, and the result
        // stays false.
        if (AppExtensionsKt.getTotalMemoryGb(App.getContext()) > 1.7d) {
            if (AppConfig.config.isSupportedDevice()) {
                FeatureInfo[] systemAvailableFeatures = App.getContext().getPackageManager().getSystemAvailableFeatures();
                WallpaperSetter setter = WallpaperSetter.INSTANCE;
                Context context = App.getContext();
                Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(context, LiveWallpaper.class));
                // The intent is resolved once, before the scan, and reused for the matching
                // feature.
                boolean canChangeLiveWallpaper = intent.resolveActivity(context.getPackageManager()) != null;
                int length = systemAvailableFeatures.length;
                int index = 0;
                // The loop scans every feature until it finds the live wallpaper feature with both
                // remaining checks passing. It stops early only on success, so a match whose later
                // checks fail leaves the loop running to the end with false.
                while (true) {
                    if (index >= length) {
                        break;
                    }
                    FeatureInfo featureInfo = systemAvailableFeatures[index];
                    index++;
                    if (Intrinsics.areEqual("android.software.live_wallpaper", featureInfo.name)) {
                        WallpaperSetter currentSetter = WallpaperSetter.INSTANCE;
                        if (!WallpaperSetter.unsupportedBuilds.contains(Build.VERSION.INCREMENTAL)) {
                            if (canChangeLiveWallpaper) {
                                z = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
        // The result is boxed because Function0 returns Object. isLiveSupported unboxes it.
        return Boolean.valueOf(z);
    }
}
