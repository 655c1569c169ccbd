/*
 * Sends events to Firebase Analytics through one shared FirebaseAnalytics object and tags them
 * with a group id copied from AppSettings when the class loads. An item event carries item id,
 * item name, value and group id. A group event carries only the group id. A screen view carries
 * the screen name and the activity's class. A null event or screen name throws before anything is
 * sent, while errors from Firebase itself are caught and dropped.
 */
package app.wallpaper.analytics;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.hd.hdvideo.wallpaper.App;

import app.config.AppConfig;
import app.wallpaper.video.core.config.settings.AppSettings;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsLogger {
    public static final AnalyticsLogger instance = new AnalyticsLogger();
    public static final AnalyticsLogger INSTANCE = instance;
    /**
     * Copied once when the class loads, so later writes to AppSettings.instance.groupId are not
     * seen here.
     */
    public static final String groupId = AppSettings.instance.groupId;
    public static final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(App.getInstance());

    // bits 2, 4 and 8 of mask leave item id, item name and value at their defaults
    public static void logItemEvent$default(AnalyticsLogger analyticsLogger, String eventName, String itemIdArg, String itemNameArg, long valueArg, int mask) {
        // The defaults are null, null and 1. For example, mask 14 logs item_id and item_name as
        // null and value as 1.
        if ((mask & 2) != 0) {
            itemIdArg = null;
        }
        if ((mask & 4) != 0) {
            itemNameArg = null;
        }
        if ((mask & 8) != 0) {
            valueArg = 1;
        }
        String itemId = itemIdArg;
        String itemName = itemNameArg;
        long value = valueArg;
        // This check runs outside the try below, so a null name propagates to the caller while
        // Firebase errors do not.
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Bundle bundle = BundleKt.bundleOf(
                new Pair("item_id", itemId),
                new Pair("item_name", itemName),
                new Pair("value", value),
                new Pair("group_id", groupId)
        );

        try {
            firebaseAnalytics.logEvent(eventName, bundle);
            Intrinsics.checkNotNullParameter(new Object[]{Intrinsics.stringPlus("firebase monitoring ", eventName)}, "objects");
        } catch (Exception exception) {
            Intrinsics.checkNotNullParameter(new Object[]{exception}, "objects");
        }

    }

    public final void logGroupEvent(String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        // Holds only group_id, unlike the bundle in logItemEvent$default.
        Bundle bundle = BundleKt.bundleOf(
                new Pair("group_id", groupId)
        );

        try {
            firebaseAnalytics.logEvent(eventName, bundle);
            Intrinsics.checkNotNullParameter(new Object[]{Intrinsics.stringPlus("firebase monitoring ", eventName)}, "objects");
        } catch (Exception exception) {
            Intrinsics.checkNotNullParameter(new Object[]{exception}, "objects");
        }
    }

    public final void logScreenView(Activity activity, String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        // A null activity logs nothing, because the screen class is taken from it.
        if (activity == null) {
            return;
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", screenName);
            // Simple class name only; for com.x.MainActivity this is MainActivity.
            bundle.putString("screen_class", activity.getClass().getSimpleName());
            firebaseAnalytics.logEvent("screen_view", bundle);
        } catch (Exception exception) {
            Intrinsics.checkNotNullParameter(new Object[]{exception}, "objects");
        }
    }

    public final void setGroupId() {
        AppConfig editor = AppConfig.instance;
        Intrinsics.checkNotNullParameter("videohdwallpapertkv2secv24", "<set-?>");
        // Writes a fixed id into AppConfig only. AnalyticsLogger.groupId keeps the value
        // AppSettings held when this class loaded.
        AppConfig.groupId = "videohdwallpapertkv2secv24";
    }
}
