/*
 * Event names for opening category, hashtag, trending, download and favorite lists and the left
 * menu, all under the e2_ prefix.
 */
package app.wallpaper.analytics;

public enum CategoryEvent implements AnalyticsEvent2 {
    OpenCategory("e2_open_category"),
    OpenCategoryList("e2_open_category_list"),
    OpenLeftMenu("e2_open_left_menu"),
    OpenDownloadList("e2_open_download_list"),
    OpenFavoriteList("e2_open_favorite_list"),
    E2HashTagList("e2_open_hashtag_list"),
    E2OpenTrending("e2_open_trending"),
    ;

    public final String eventName;

    CategoryEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
