/*
 * Records analytics events by building a comma-separated key=value context string (country,
 * gender, optional wallpaper fields and caller pairs), passing it to the shared static
 * MetricsMonitor's getRecorder, and then incrementing a count or recording a value on the recorder
 * it returns. All state is static: analyticsClient, enabled, gender and the id sets, so every
 * instance shares them. Every method does nothing until analyticsClient is set. Wallpaper methods
 * that check enabled also skip wallpapers from local storage. The IAP, VIP and category helpers
 * build their pairs and then delegate to logEventWithParams or logSingleEvent.
 */
package app.wallpaper.analytics;

import app.config.AppConfig;
import app.wallpaper.video.core.config.settings.AppPreferences;
import app.metrics.MetricsMonitor;
import app.metrics.MetricUnit;
import app.metrics.MetricsRecorder;
import com.hd.hdvideo.wallpaper.data.model.HashTags;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;

import java.util.HashSet;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTracker {

    /**
     * The class has no instance fields, so this object and any other instance see the same static
     * state.
     */
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    /** The other name callers use for the same tracker. */
    public static final AnalyticsTracker instance = INSTANCE;

    /** The wallpaper forms callers use on the class: logWallpaperEventWithData on the tracker. */
    public static void recordEventWithModel(String maName, WallpaperModel wallpaper) {
        // With no extra pairs, the context string holds only the five base fields from
        // buildParams.
        INSTANCE.logWallpaperEventWithData(maName, wallpaper);
    }

    /**
     * The pairs array is forwarded unchanged, so its order is the order of the trailing fields in
     * the context string.
     */
    @SafeVarargs
    public static void logWallpaperClick(String maName, WallpaperModel wallpaper, Pair<String, String>... data) {
        INSTANCE.logWallpaperEventWithData(maName, wallpaper, data);
    }
    /**
     * Each logging method reads this once into a local and returns without recording when it is
     * null.
     */
    public static MetricsMonitor analyticsClient;
    /**
     * Only logWallpaperEvent, logWallpaperDuration, logValue, logCategoryOpen,
     * logWallpaperViewOnce and logWallpaperState check this flag; the other methods record
     * whenever a client exists.
     */
    public static boolean enabled;

    public static final HashSet<String> trendingIds = new HashSet<>();
    public static final HashSet<String> topDownloadIds = new HashSet<>();
    public static final HashSet<String> hashTagIds = new HashSet<>();
    public static final HashSet<String> searchIds = new HashSet<>();
    public static final HashSet<String> savedIds = new HashSet<>();

    /**
     * logWallpaperViewOnce adds real ids here, and this class never removes them, so each id is
     * counted at most once per process.
     */
    public static final HashSet<String> reportedWallpaperIds = new HashSet<>();
    public static final HashSet<String> reportedHashTagIds = new HashSet<>();
    public static final HashSet<String> reportedKeywordIds = new HashSet<>();
    /**
     * Most context strings append this as sex= exactly as stored; logEventWithParams leaves it
     * out.
     */
    public static String gender = "";


    /**
     * Fields come in a fixed order, then pairs in array order. For example, country US, gender m,
     * real id 42 and a video with pair fromui=home give
     * country=US,sex=m,wallid=42,hashcode=<hashCode>,contentType=video,fromui=home.
     */
    public static StringBuilder buildParams(WallpaperModel wallpaper, Pair<String, ?>... data) {
        StringBuilder builder = new StringBuilder();
        builder.append("country=").append(AppPreferences.instance.country);
        builder.append(",sex=").append(gender);
        builder.append(",wallid=").append(wallpaper.getRealId());
        // This is whatever WallpaperModel.hashCode returns, not the real id.
        builder.append(",hashcode=").append(wallpaper.hashCode());
        builder.append(",contentType=").append(wallpaper.isVideo() ? "video" : "image");

        for (Pair<String, ?> datum : data) {
            String key = datum.getFirst();
            Object value = datum.getSecond();
            // A pair with a null value is dropped entirely rather than written as key=null.
            if (value != null) {
                builder.append("," + key + "=").append(value);
            }
        }
        return builder;
    }

    /**
     * Returns "saleoff" while AppConfig reports an active sale-off, otherwise "normal".
     */
    public final String getSaleOffState() {
        AppConfig appConfig = AppConfig.instance;
        return appConfig.isActiveSaleOff() ? "saleoff" : "normal";
    }

    public final void logWallpaperEvent(String maName, WallpaperModel wallpaper, String fromUi) {
        Intrinsics.checkNotNullParameter(maName, "eventName");
        Intrinsics.checkNotNullParameter(wallpaper, "wallpaper");
        Intrinsics.checkNotNullParameter(fromUi, "fromUi");

        // Order of exits: disabled, then local-storage wallpaper, then missing client; none of
        // them builds the string.
        if (!enabled) return;

        if (wallpaper.isFromLocalStorage()) return;

        MetricsMonitor client = analyticsClient;
        if (client == null) return;
        Pair<String, String> data = new Pair<>("fromui", fromUi);
        // Each call adds 1 to the count named maName under the base fields plus fromui.
        client.getRecorder(buildParams(wallpaper, data).toString()).incrementCount(maName, 1);
    }

    public final void logWallpaperDuration(String maName, WallpaperModel wallpaper, long data) {
        Intrinsics.checkNotNullParameter(maName, "eventName");
        Intrinsics.checkNotNullParameter(wallpaper, "wallpaper");
        if (!enabled) return;
        if (wallpaper.isFromLocalStorage()) return;
        MetricsMonitor client = analyticsClient;
        if (client == null) return;
        // The storage value comes from the video or image preference, depending on the wallpaper's
        // content type.
        Pair<String, String> data2 = new Pair<>("storage", wallpaper.isVideo() ? AppPreferences.instance.videoStorage : AppPreferences.instance.imageStorage);
        StringBuilder sb = buildParams(wallpaper, data2);
        MetricsRecorder recorder = client.getRecorder(sb.toString());
        // The data argument is recorded as a duration in milliseconds under the context string.
        recorder.recordValue(maName, data, MetricUnit.MILLI_SECOND);
    }

    /**
     * This static form takes the tracker explicitly. Of mask, only bit 0x10 is read. For example,
     * mask 0x10 with withSaleOff false still becomes true and adds iapui.
     */
    public static void logIapEvent(AnalyticsTracker tracker, String eventName, String packType, String useType, String iapFrom, boolean withSaleOff, int mask) {
        // bit 0x10 of mask means withSaleOff was not given and defaults to true
        if ((mask & 0x10) != 0) {
            withSaleOff = true;
        }
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(packType, "packType");
        Intrinsics.checkNotNullParameter(useType, "userType");
        Intrinsics.checkNotNullParameter(iapFrom, "iapFrom");
        Pair<String, String> data1 = new Pair<>("packtype", packType);
        Pair<String, String> data2 = new Pair<>("usertype", useType);
        Pair<String, String> data3 = new Pair<>("iapfrom", iapFrom);
        if (withSaleOff) {
            Pair<String, String> data4 = new Pair<>("iapui", tracker.getSaleOffState());
            // Only this branch adds the iapui parameter.
            tracker.logEventWithParams(eventName, data1, data2, data3, data4);
        } else {
            // Without sale-off, the context is country plus packtype, usertype and iapfrom.
            tracker.logEventWithParams(eventName, data1, data2, data3);
        }
    }


    /**
     * Context is country and sex followed by the non-null pairs; no wallpaper fields are included.
     */
    public final void logEvent(String eventName, Pair<String, String>... data) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(data, "data");
        MetricsMonitor client = analyticsClient;
        if (client == null) return;

        StringBuilder sb = new StringBuilder();
        sb.append("country=").append(AppPreferences.instance.country);
        sb.append(",sex=").append(gender);

        for (Pair<String, String> datum : data) {
            String key = datum.getFirst();
            String value = datum.getSecond();

            if (value != null) {
                sb.append("," + key + "=").append(value);
            }
        }

        client.getRecorder(sb.toString()).incrementCount(eventName, 1);
    }

    /**
     * Unlike logEvent, sex is omitted. For example:
     * country=US,usertype=free,iapfrom=home,iapui=normal.
     */
    public final void logEventWithParams(String eventName, Pair<String, String>... data) {
        MetricsMonitor client = analyticsClient;
        if (client == null) return;

        StringBuilder sb = new StringBuilder();
        sb.append("country=").append(AppPreferences.instance.country);

        for (Pair<String, String> datum : data) {
            String key = datum.getFirst();
            Object value = datum.getSecond();

            if (value != null) {
                sb.append("," + key + "=").append(value);
            }
        }

        client.getRecorder(sb.toString()).incrementCount(eventName, 1);
    }

    /**
     * The value is recorded with MetricUnit.NONE under a country and sex context only.
     */
    public static void logValue(AnalyticsTracker tracker, String eventName, double data, Object extra, int mask) {
        Intrinsics.checkNotNullParameter(eventName, "name");
        if (!enabled) return;
        MetricsMonitor client = analyticsClient;
        if (client == null) return;
        StringBuilder sb = new StringBuilder();

        sb.append("country=").append(AppPreferences.instance.country);
        sb.append(",sex=").append(gender);

        MetricsRecorder recorder = client.getRecorder(sb.toString());
        recorder.recordValue(eventName, data, MetricUnit.NONE);
    }

    /**
     * The fixed event name e2_open_category_list is counted with categoryid appended by
     * logSingleEvent.
     */
    public final void logCategoryOpen(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        if (!enabled) return;
        Pair<String, String> data1 = new Pair<>("categoryid", id);
        logSingleEvent("e2_open_category_list", data1);
    }

    /**
     * The id is added to the set before the client check, so a view seen while analyticsClient is
     * null marks the id and is never counted later.
     */
    public final void logWallpaperViewOnce(String maName, WallpaperModel wallpaper) {
        Intrinsics.checkNotNullParameter(maName, "eventName");
        Intrinsics.checkNotNullParameter(wallpaper, "wallpaper");
        if (!enabled) return;
        if (wallpaper.isFromLocalStorage()) return;

        String id = wallpaper.getRealId();
        // add returns false for an id already present, so repeat views are skipped.
        if (reportedWallpaperIds.add(id)) {
            MetricsMonitor client = analyticsClient;
            if (client == null) return;
            // No extra pairs: the context is just the five base fields.
            StringBuilder sb = buildParams(wallpaper);
            client.getRecorder(sb.toString()).incrementCount(maName, 1);
        }
    }

    /**
     * Always attaches the current sale-off state as iapui, whatever the caller passes.
     */
    public final void logVipView(String iapFrom, String userType) {
        Intrinsics.checkNotNullParameter(iapFrom, "iapFrom");
        Intrinsics.checkNotNullParameter(userType, "userType");
        Pair<String, String> data1 = new Pair<>("usertype", userType);
        Pair<String, String> data2 = new Pair<>("iapfrom", iapFrom);
        Pair<String, String> data3 = new Pair<>("iapui", getSaleOffState());
        logEventWithParams("e0_iap_view_vip", data1, data2, data3);
    }

    /**
     * A null value leaves only country and sex in the context.
     */
    public final void logSingleEvent(String maName, Pair<String, String> data) {
        Intrinsics.checkNotNullParameter(maName, "eventName");
        Intrinsics.checkNotNullParameter(data, "keyValue");
        String key = data.getFirst();
        String value = data.getSecond();

        MetricsMonitor client = analyticsClient;
        if (client == null) return;
        StringBuilder sb = new StringBuilder();

        sb.append("country=").append(AppPreferences.instance.country);
        sb.append(",sex=").append(gender);

        if (value != null) {
            sb.append("," + key + "=").append(value);
        }

        MetricsRecorder recorder = client.getRecorder(sb.toString());
        recorder.incrementCount(maName, 1);
    }

    public final void logIntEvent(String maName, Pair<String, Integer> data) {
        Intrinsics.checkNotNullParameter(maName, "eventName");
        Intrinsics.checkNotNullParameter(data, "keyValue");

        String key = data.getFirst();
        // The Integer is unboxed here, so a null second value throws NullPointerException.
        int value = data.getSecond();


        MetricsMonitor client = analyticsClient;
        if (client == null) return;
        StringBuilder sb = new StringBuilder();

        sb.append("country=").append(AppPreferences.instance.country);
        sb.append(",sex=").append(gender);

        Pair<String, String> data2 = new Pair<>(key, String.valueOf(value));
        // String.valueOf never returns null, so the pair is always appended.
        if (data2.getSecond() != null) {
            sb.append("," + data2.getFirst() + "=").append(data2.getSecond());
        }

        MetricsRecorder recorder = client.getRecorder(sb.toString());
        recorder.incrementCount(maName, 1);
    }

    /**
     * Neither enabled nor isFromLocalStorage is checked here, unlike logWallpaperEvent.
     */
    public final void logWallpaperEventWithData(String maName, WallpaperModel wallpaper, Pair<String, String>... data) {
        Intrinsics.checkNotNullParameter(maName, "eventName");
        Intrinsics.checkNotNullParameter(wallpaper, "wallpaper");
        Intrinsics.checkNotNullParameter(data, "data");
        MetricsMonitor client = analyticsClient;
        if (client == null) return;

        StringBuilder builder = buildParams(wallpaper, data);
        MetricsRecorder recorder = client.getRecorder(builder.toString());
        recorder.incrementCount(maName, 1);
    }

    public final void logWallpaperState(WallpaperModel wallpaper, String state, String message) {
        Intrinsics.checkNotNullParameter(wallpaper, "wallpaper");
        Intrinsics.checkNotNullParameter(state, "state");
        if (!enabled) return;
        if (wallpaper.isFromLocalStorage()) return;

        MetricsMonitor client = analyticsClient;
        if (client == null) return;

        // A null message drops the error field through buildParams' null check, leaving just
        // state.
        StringBuilder builder = buildParams(wallpaper, new Pair<>("state", state), new Pair<>("error", message));
        MetricsRecorder recorder = client.getRecorder(builder.toString());
        recorder.incrementCount("e2_set_wallpaper_state", 1);
    }

    /**
     * fromUi is not null-checked; a null value simply omits fromui from the context.
     */
    public final void logHashTagEvent(String maName, HashTags hashTags, String fromUi) {
        Intrinsics.checkNotNullParameter(maName, "eventName");
        Intrinsics.checkNotNullParameter(hashTags, "model");

        MetricsMonitor client = analyticsClient;
        if (client == null) return;

        Pair<String, String> data = new Pair<>("fromui", fromUi);

        StringBuilder sb = new StringBuilder();

        sb.append("country=").append(AppPreferences.instance.country);
        sb.append(",sex=").append(gender);
        sb.append(",hashtagid=").append(hashTags.getId());
        String key = data.getFirst();
        String value = data.getSecond();
        if (value != null) {
            sb.append("," + key + "=").append(value);
        }
        MetricsRecorder recorder = client.getRecorder(sb.toString());
        recorder.incrementCount(maName, 1);
    }

}
