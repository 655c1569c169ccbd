/*
 * Four constants; no fields or methods beyond the enum defaults.
 */
package app.wallpaper.analytics;

public enum TrendSource {
    TRENDING,
    TOP_DOWNLOAD,
    HASH_TAG_SEARCH_TREND,
    SEARCH_RESULT,
}
