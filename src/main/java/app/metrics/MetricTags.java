package app.metrics;

/**
 * Unit of a recorded value (AnalyticsTracker names it MetricUnit).
 */
public enum MetricTags {
   NONE,
   MILLI_SECOND
}
