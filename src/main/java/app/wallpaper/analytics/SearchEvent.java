/*
 * Event names for search: opening it, searching by keyword or hashtag, opening top downloads or
 * colors, getting no result, and hashtag lists with their image and video tabs.
 */
package app.wallpaper.analytics;

public enum SearchEvent implements AnalyticsEvent2 {
    OpenSearch("e2_search_open"),
    SearchWithKeyWord("e2_search_with_keyword"),
    SearchByTopDownload("e2_search_open_top_download"),
    SearchByColor("e2_search_open_colors"),
    OpenHashTagsSearchTrend("e2_hashtag_list_open_from_search_trend"),
    OpenTrendingFromSearch("e2_open_trending_from_search"),
    SearchWithHashTag("e2_search_with_hashtag"),
    /**
     * Logs the hashtag list image-tab choice; the logged string does not mention wallpaper.
     */
    FilterWallpaper("e2_hashtag_list_choose_image_tab"),
    FilterVideo("e2_hashtag_list_choose_video_tab"),
    SearchNoResult("e2_search_no_result"),
    OpenHashTagsFromHome("e2_hashtag_list_open_from_home"),
    TopOpenTag("e2_search_top_open_tag"),
    ;

    public final String eventName;

    SearchEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
