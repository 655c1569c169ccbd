/*
 * A single event name for clicking an app in the more-apps list.
 */
package app.wallpaper.analytics;

public enum MoreAppEvent implements AnalyticsEvent2 {
    DownloadApp("e2_more_app_click_app"),
    ;

    public final String eventName;

    /**
     * Returns a new one-element array on each call, so a caller may change it without affecting
     * others.
     */
    public static final MoreAppEvent[] getAllEvents() {
        MoreAppEvent[] moreAppEventArr = new MoreAppEvent[1];
        System.arraycopy(new MoreAppEvent[]{DownloadApp}, 0, moreAppEventArr, 0, 1);
        return moreAppEventArr;
    }

    MoreAppEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
