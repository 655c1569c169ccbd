/*
 * Event names for general app usage under the e2_ prefix: reopening within a day, scrolling, back
 * to top, notification and autoplay toggles, usage time, sharing, Android 12 errors and reloading
 * the list.
 */
package app.wallpaper.analytics;

public enum AppUsageEvent implements AnalyticsEvent2 {
    ReOpenAppInADay("e2_reopen_app_in_a_day"),
    Scroll("e2_scroll"),
    ClickBackToTop("e2_click_back_to_top"),
    NotificationOff("e2_noti_off"),
    NotificationOn("e2_noti_on"),
    AutoPlayVideoOff("e2_autoplay_video_off"),
    AutoPlayVideoOn("e2_autoplay_video_on"),
    OpenTrendingFromHome("e2_open_trending_from_home_tab"),
    /**
     * Holds a %d placeholder; String.format with 5 gives e2_use_app_5m.
     */
    E2UseAppXMinute("e2_use_app_%dm"),
    E2UseAppTime("e2_use_app_time"),
    ShareWallpaper("e2_share_wallpaper"),
    ErrorAndroid12Yes("e2_error_set_video_android_12_yes"),
    ErrorAndroid12No("e2_error_set_video_android_12_no"),
    Reload("e2_reload_list"),
    ;

    public final String eventName;


    AppUsageEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
