/*
 * Event names for a permission being denied or allowed: e2_permission_denied and
 * e2_permission_allowed.
 */
package app.wallpaper.analytics;

public enum PermissionEvent implements AnalyticsEvent2 {
    DeniedPermission("e2_permission_denied"),
    AllowPermission("e2_permission_allowed"),
    ;

    public final String eventName;

    PermissionEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
