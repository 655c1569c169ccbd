/*
 * Contract for mergeable metric counters that are incremented, recorded and drained.
 */
package app.metrics;

public interface Counter {
   Counter merge(Counter other);

   void increment(int amount);

   void record(double value, MetricTags tags);

   String drain();
}
