/*
 * Monitor variant that ignores every value and count, hands out one shared NoOpRecorder and
 * reports empty settings; the super constructor still parses "service=Dummy".
 */
package app.metrics;

import java.util.HashMap;
import java.util.Map;

public class NoOpMonitor extends MetricsMonitor {
   public static final NoOpRecorder NO_OP = new NoOpRecorder();

   public NoOpMonitor() {
      super("service=Dummy");
   }

   @Override
   public void recordValue(String name, double value, MetricTags tags) {
   }

   @Override
   public void incrementCount(String name, int amount) {
   }

   @Override
   public Recorder getRecorder(String tags) {
      return NO_OP;
   }

   @Override
   public Map<String, String> getSettings() {
      // A fresh empty map is returned on each call, so changes a caller makes to it are not kept.
      return new HashMap<>();
   }
}
