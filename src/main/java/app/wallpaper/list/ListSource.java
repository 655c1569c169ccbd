/*
 * Lists the screens a wallpaper list can be opened from; TrendingScrollHandler checks for TRENDING
 * and the fragment keeps one as screenType.
 */
package app.wallpaper.list;

public enum ListSource {
    HOME,
    CATEGORY,
    FAVORITE,
    DOWNLOAD,
    SEARCH,
    PLAYLIST,
    LOCAL,
    DETAIL,
    COUPLE,
    TOP_10_DEVICE,
    TRENDING,
    HOME_HASH_TAG,
    TOP_DOWNLOAD,
    BEST_HASH_TAG,
    NOTIFY,
    COLLECTION
}
