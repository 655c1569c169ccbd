/*
 * A single event name, e2_favorite_wallpaper, for marking a wallpaper as a favorite.
 */
package app.wallpaper.analytics;

public enum FavoriteEvent implements AnalyticsEvent2 {
    FavoriteWallpaper("e2_favorite_wallpaper"),
    ;

    public final String eventName;

    FavoriteEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
