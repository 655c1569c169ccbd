/*
 * Recorder whose recordValue and incrementCount both ignore their arguments and do nothing.
 */
package app.metrics;

public class NoOpRecorder implements Recorder {
   @Override
   public void recordValue(String name, double value, MetricTags tags) {
   }

   @Override
   public void incrementCount(String name, int amount) {
   }
}
