package app.wallpaper.analytics;

/**
 * Successful downloads from the detail screen: images, videos, and any of the two.
 */
public enum DownloadEvent implements AnalyticsEvent2 {
    DownloadSuccessImage("e2_download_success_image"),
    DownloadSuccessVideo("e2_download_success_video"),
    DownloadSuccessAll("e2_download_success_all"),
    ;

    public final String eventName;

    DownloadEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
