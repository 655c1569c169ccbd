/*
 * Event names for settings actions: opening settings, the local list and the policy, sending
 * email, requesting a new wallpaper and resetting the wallpaper.
 */
package app.wallpaper.analytics;

public enum SettingsEvent implements AnalyticsEvent2 {
    OpenSetting("e2_open_setting"),
    OpenLocalStorageList("e2_open_local_list"),
    OpenPolicy("e2_open_policy"),
    SendMailSupport("e2_send_email"),
    RequestNewWallpaper("e2_request_new_wallpaper"),
    ResetDefaultSetting("e2_reset_wallpaper"),
    ;

    public final String eventName;

    SettingsEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
