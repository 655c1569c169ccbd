package app.metrics;

/**
 * Records named values and counts.
 */
public interface Recorder extends MetricsRecorder {
   /**
    * The shown implementations skip names that fail validation.
    */
   void recordValue(String name, double value, MetricTags tags);

   void incrementCount(String name, int amount);
}
