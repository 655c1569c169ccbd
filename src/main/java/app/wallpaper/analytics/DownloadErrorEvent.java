/*
 * Event names for failed downloads and failed loads, either generic or split into image and video,
 * under the e2_ prefix.
 */
package app.wallpaper.analytics;

public enum DownloadErrorEvent implements AnalyticsEvent2 {
    DownloadFail("e2_download_fail"),
    LoadFail("e2_load_fail"),
    LoadImageFail("e2_load_image_fail"),
    LoadVideoFail("e2_load_video_fail"),
    ;

    public final String eventName;

    DownloadErrorEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
