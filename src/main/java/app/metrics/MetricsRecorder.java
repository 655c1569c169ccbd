package app.metrics;

/**
 * What AnalyticsTracker records through: named values and counts. Every Recorder is one.
 */
public interface MetricsRecorder {
   void recordValue(String name, double value, MetricTags tags);

   void incrementCount(String name, int amount);
}
