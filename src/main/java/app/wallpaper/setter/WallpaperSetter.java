/*
 * Applies a bitmap as the device wallpaper and reports whether live wallpapers are supported.
 * setWallpaper can first crop the bitmap to the screen through BitmapCropper. It then writes it to
 * the home screen, the lock screen or both through WallpaperManager, and logs the outcome to
 * EventReporter and AnalyticsTracker. The defaults variants translate a bit mask into those
 * arguments. Live wallpaper support is computed once by LiveWallpaperSupportCheck and cached in a
 * lazy value.
 */
package app.wallpaper.setter;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Build;

import app.wallpaper.analytics.AnalyticsTracker;
import app.wallpaper.analytics.EventReporter;
import app.wallpaper.analytics.SetWallpaperEvent;
import app.image.util.BitmapCropper;

import com.hd.hdvideo.wallpaper.App;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.services.worker.LastTimeChangedWallpaperWorker;

import java.io.IOException;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WallpaperSetter {

    public static final WallpaperSetter INSTANCE = new WallpaperSetter();

    /** System builds on which live wallpapers are treated as unsupported. */
    public static final List<String> unsupportedBuilds = CollectionsKt.listOf("V10.2.2.0.MALMIXM");

    /**
     * The first isLiveSupported call runs the check, and later calls reuse the cached Boolean.
     */
    public static final Lazy liveWallpaperSupported = LazyKt.lazy(LiveWallpaperSupportCheck.INSTANCE);

    public enum WallpaperTarget {
        HOME,
        LOCK,
        BOTH;

        public static final Companion Companion = new Companion(null);

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
            }
        }
    }

    /**
     * Returns true once the bitmap is set and success is logged. It returns false on an
     * IOException, or when the lock screen alone is targeted below API 24.
     */
    public final boolean setWallpaper(Bitmap bitmap, WallpaperTarget wallpaperTarget, boolean cropToScreen, WallpaperModel wallpaperModel) {
        WallpaperManager instance = WallpaperManager.getInstance(App.getContext());
        try {
            if (cropToScreen) {
                // Mask 7 forces a centre crop to the current screen width and height, so the null
                // crop type here is never used.
                bitmap = BitmapCropper.crop(BitmapCropper.INSTANCE, bitmap, null, 0, 0, 7);
            }
            if (wallpaperTarget == WallpaperTarget.HOME) {
                // The flagged setBitmap overload exists from API 24. Before that, only the
                // single-wallpaper call is available.
                if (Build.VERSION.SDK_INT >= 24) {
                    instance.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                } else {
                    instance.setBitmap(bitmap);
                }
            } else if (wallpaperTarget == WallpaperTarget.LOCK) {
                // Below API 24 this branch sets nothing and reports failure.
                if (Build.VERSION.SDK_INT >= 24) {
                    instance.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);
                } else {
                    return false;
                }
            } else if (Build.VERSION.SDK_INT < 24) {
                instance.setBitmap(bitmap);
            } else {
                instance.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                instance.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);
            }
            // Success logging and the worker notification run only after every setBitmap call
            // returned normally.
            EventReporter.instance.log(SetWallpaperEvent.SetWallpaperImageSuccess);
            LastTimeChangedWallpaperWorker.onWallpaperChanged();
            if (wallpaperModel != null) {
                AnalyticsTracker.instance.logWallpaperState(wallpaperModel, "Success", null);
            }
            return true;
        } catch (IOException e) {
            EventReporter.instance.log(SetWallpaperEvent.SetWallpaperImageFail);
            if (wallpaperModel != null) {
                AnalyticsTracker.instance.logWallpaperState(wallpaperModel, "Fail", e.getMessage());
            }
            return false;
        }
    }

    /** Bits of {@code defaults}: 2 = home screen, 4 = crop to screen, 8 = no model. */
    /** setWallpaperWithDefaults under the name WallpaperBitmapMapper calls. */
    public static boolean setWallpaper$default(WallpaperSetter wallpaperSetter, Bitmap bitmap, WallpaperTarget wallpaperTarget, boolean cropToScreen, WallpaperModel wallpaperModel, int defaults) {
        return setWallpaperWithDefaults(wallpaperSetter, bitmap, wallpaperTarget, cropToScreen, wallpaperModel, defaults);
    }

    public static boolean setWallpaperWithDefaults(WallpaperSetter wallpaperSetter, Bitmap bitmap, WallpaperTarget wallpaperTarget, boolean cropToScreen, WallpaperModel wallpaperModel, int defaults) {
        // Each set bit overrides one argument. For example, defaults 6 forces the HOME target and
        // cropping while keeping the passed model, and defaults 8 alone drops the model so no
        // per-wallpaper analytics are logged.
        return wallpaperSetter.setWallpaper(bitmap, (defaults & 2) != 0 ? WallpaperTarget.HOME : wallpaperTarget, (defaults & 4) != 0 ? true : cropToScreen, (defaults & 8) != 0 ? null : wallpaperModel);
    }

    /**
     * The first call may run the package manager queries in LiveWallpaperSupportCheck on the
     * calling thread.
     */
    public static boolean isLiveSupported() {
        return ((Boolean) liveWallpaperSupported.getValue()).booleanValue();
    }
}
