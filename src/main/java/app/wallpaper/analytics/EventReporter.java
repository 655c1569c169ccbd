package app.wallpaper.analytics;

import android.app.Activity;

import c.j_2;

import java.util.LinkedHashSet;
import java.util.Set;

public final class EventReporter {

    public static final EventReporter instance = new EventReporter();

    /**
     * LinkedHashSet keeps the order in which event names were first added.
     */
    public static Set<String> trackedEvents = new LinkedHashSet<>();

    public final void trackEventWithExtra(AnalyticsEvent eventName, j_2<String, String> data) {
        c.w.c.j_2.e(eventName, "eventName");
        c.w.c.j_2.e(data, "data");
        // The cast throws ClassCastException for any AnalyticsEvent that is not an AppUsageEvent.
        AppUsageEvent usageEvent = (AppUsageEvent) eventName;
        // The group logger gets a name built by c.w.c.j_2.j from the event name and the pair's
        // value. The tracker gets the bare name plus the pair.
        String event1 = c.w.c.j_2.j(usageEvent.eventName, data.q);
        AnalyticsLogger.INSTANCE.logGroupEvent(event1);
        AnalyticsTracker.INSTANCE.logEvent(usageEvent.eventName, data);
    }
    public final void trackKeywordSearch(SearchEvent userEvent, String keyword) {
        c.w.c.j_2.e(userEvent, "userEvent");
        c.w.c.j_2.e(keyword, "keyword");
        AnalyticsTracker.INSTANCE.logSingleEvent(userEvent.eventName, new j_2<>("keyword", keyword));
        AnalyticsLogger.INSTANCE.logGroupEvent(userEvent.eventName);
    }
    public final void trackEvent(AnalyticsEvent eventName, j_2<String, String>... data) {
        c.w.c.j_2.e(eventName, "eventName");
        c.w.c.j_2.e(data, "data");
        AnalyticsLogger.INSTANCE.logGroupEvent(eventName.getEventName());
        AnalyticsTracker.INSTANCE.logEvent(eventName.getEventName(), data);
    }

    /**
     * Only the group logger receives this. AnalyticsTracker does not.
     */
    public final void trackSimpleEvent(AnalyticsEvent eventName) {
        c.w.c.j_2.e(eventName, "eventName");
        AnalyticsLogger.INSTANCE.logGroupEvent(eventName.getEventName());
    }

    public final void trackRawEvent(String eventName) {
        c.w.c.j_2.e(eventName, "eventName");
        AnalyticsLogger.INSTANCE.logGroupEvent(eventName);
    }

    /**
     * activity is passed through without a null check here.
     */
    public final void trackScreen(Activity activity, String screenName) {
        c.w.c.j_2.e(screenName, "screenName");
        AnalyticsLogger.INSTANCE.logScreenView(activity, screenName);
    }
}
