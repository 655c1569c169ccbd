package app.wallpaper.analytics;

import android.app.Activity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

public final class EventReporter {

    public static final EventReporter instance = new EventReporter();
    public static final EventReporter Analytics = instance;
    public static final EventReporter INSTANCE = instance;

    /** The other name callers use for the same reporter. */
    public static final EventReporter analytics = instance;

    /** log(event) = trackEvent(event) without extra data; callable on the class or an instance. */
    public static void log(AnalyticsEvent2 eventName) {
        instance.trackEvent(eventName);
    }

    /** The companion name Java callers use: EventReporter.Companion.logEvent(event). */
    public static final EventReporter Companion = instance;

    /** logEvent(event) = trackEvent(event) without extra data; callable on the class or an instance. */
    public static void logEvent(AnalyticsEvent2 eventName) {
        instance.trackEvent(eventName, new Pair[0]);
    }

    /** trackEvent(event) without extra data, called on the class as the Kotlin callers write it. */
    public static void trackEvent(AnalyticsEvent2 eventName) {
        instance.trackEvent(eventName, new Pair[0]);
    }

    /** recordEventOnlyFirebase(event) = trackSimpleEvent(event), called on the class. */
    public static void recordEventOnlyFirebase(AnalyticsEvent2 eventName) {
        instance.trackSimpleEvent(eventName);
    }

    /** report(event) = trackSimpleEvent(event). */
    public final void report(AnalyticsEvent2 eventName) {
        trackSimpleEvent(eventName);
    }

    /**
     * LinkedHashSet keeps the order in which event names were first added.
     */
    public static Set<String> trackedEvents = new LinkedHashSet<>();

    public static void trackEventWithExtra(AnalyticsEvent2 eventName, Pair<String, String> data) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(data, "data");
        // The cast throws ClassCastException for any AnalyticsEvent that is not an AppUsageEvent.
        AppUsageEvent usageEvent = (AppUsageEvent) eventName;
        // The group logger gets a name built by Intrinsics.stringPlus from the event name and the pair's
        // value. The tracker gets the bare name plus the pair.
        String event1 = Intrinsics.stringPlus(usageEvent.eventName, data.getSecond());
        AnalyticsLogger.INSTANCE.logGroupEvent(event1);
        AnalyticsTracker.INSTANCE.logEvent(usageEvent.eventName, data);
    }
    public final void trackKeywordSearch(SearchEvent userEvent, String keyword) {
        Intrinsics.checkNotNullParameter(userEvent, "userEvent");
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        AnalyticsTracker.INSTANCE.logSingleEvent(userEvent.eventName, new Pair<>("keyword", keyword));
        AnalyticsLogger.INSTANCE.logGroupEvent(userEvent.eventName);
    }
    public final void trackEvent(AnalyticsEvent2 eventName, Pair<String, String>... data) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(data, "data");
        AnalyticsLogger.INSTANCE.logGroupEvent(eventName.getEventName());
        AnalyticsTracker.INSTANCE.logEvent(eventName.getEventName(), data);
    }

    /**
     * Only the group logger receives this. AnalyticsTracker does not.
     */
    public final void trackSimpleEvent(AnalyticsEvent2 eventName) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        AnalyticsLogger.INSTANCE.logGroupEvent(eventName.getEventName());
    }

    public final void trackRawEvent(String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        AnalyticsLogger.INSTANCE.logGroupEvent(eventName);
    }

    /**
     * activity is passed through without a null check here.
     */
    public final void trackScreen(Activity activity, String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        AnalyticsLogger.INSTANCE.logScreenView(activity, screenName);
    }
}
