package app.image.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Size, density and status bar height of the device screen, read from the system resources.
 */
public final class ScreenMetrics {

    public static DisplayMetrics getDisplayMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    /** The short names the dialogs call. */
    public static DisplayMetrics displayMetrics() {
        return getDisplayMetrics();
    }

    public static int screenHeight() {
        return getScreenHeight();
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** A screen whose smallest side is at least 600 dp. */
    public static boolean isTabletMode() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
