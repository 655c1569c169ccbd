/*
 * Common contract for event enums: each returns the string it is logged under.
 */
package app.wallpaper.analytics;

public interface AnalyticsEvent2 {
    String getEventName();
}
