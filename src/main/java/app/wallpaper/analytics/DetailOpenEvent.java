/*
 * Event names for opening the wallpaper detail screen, split by the screen it was opened from.
 * Also covers switching between wallpapers and switching the preview between home and lock screen
 * inside it. All carry the e2_detail_ prefix.
 */
package app.wallpaper.analytics;

public enum DetailOpenEvent implements AnalyticsEvent2 {
    OpenDetail("e2_detail_open"),
    OpenDetailFromHome("e2_detail_open_from_home"),
    OpenDetailFromTopDown("e2_detail_open_from_top_download"),
    OpenDetailFromTrending("e2_detail_open_from_trending"),
    OpenDetailFromSearchResult("e2_detail_open_from_search_result"),
    OpenDetailFromHashTag("e2_detail_open_from_hashtag"),
    OpenDetailFromHashTagFromHome("e2_detail_open_from_hashtag_from_home"),
    OpenDetailFromHashTagFromST("e2_detail_open_from_hashtag_from_ST"),
    OpenDetailFromCategory("e2_detail_open_from_category"),
    OpenDetailFromHomeTopDown("e2_detail_open_from_home_topdown"),
    OpenDetailHomeTrending("e2_detail_open_from_home_trending"),
    OpenDetailFromHomeNew("e2_detail_open_from_home_new"),
    OpenDetailFromHomeHashTag("e2_detail_open_from_home_hashtag"),
    DetailShowBarIn2Second("e2_detail_show_bar_in_2s_case_switch"),
    /**
     * Same string as OpenDetail, so Analytics counts both under one event name.
     */
    E2DetailOpen("e2_detail_open"),
    /**
     * Logged as e2_detail_switch_wallpaper, with no "slide" in the name.
     */
    DetailSlideWallpaper("e2_detail_switch_wallpaper"),
    SwitchToPreviewHomeScreen("e2_detail_switch_preview_to_homescreen"),
    SwitchToPreviewLockScreen("e2_detail_switch_preview_to_lockscreen"),
    ;

    public final String eventName;

    DetailOpenEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
