/*
 * Keeps one Counter per valid metric name. recordValue lazily creates ValueCounter entries and
 * incrementCount lazily creates AtomicCounter entries; an invalid name only logs a warning.
 * mergeFrom folds another registry's counters into this one.
 */
package app.metrics;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A class for getting a tagged (i.e. dimensioned) recorders.
 */
public class RecorderRegistry implements Recorder {
   public final MetricsMap<String, Counter> recorders = new MetricsMap<>();

   public RecorderRegistry() {
   }

   /* Record a value with optional tags, if the name is valid */
   @Override
   public void recordValue(String name, double value, MetricTags tags) {
      if (MetricNameUtils.isValid(name)) {
         Counter recorder = this.recorders.get(name);
         if (recorder == null) {
            recorder = new ValueCounter(tags);
            // putIfAbsent makes racing threads share the first stored counter instead of each
            // keeping its own.
            Counter existing = this.recorders.putIfAbsent(name, recorder);
            if (existing != null) {
               recorder = existing;
            }
         }

         // A name first used through incrementCount holds an AtomicCounter, whose record throws
         // UnsupportedOperationException, so one name should not be used for both values and
         // counts.
         recorder.record(value, tags);
      } else {
         MetricsLog.warn("Invalid recorder name " + name);
      }

   }

   /* Increment count on a counter, if the name is valid */
   @Override
   public void incrementCount(String name, int value) {
      if (MetricNameUtils.isValid(name)) {
         Counter recorder = this.recorders.get(name);
         if (recorder == null) {
            recorder = new AtomicCounter();
            Counter existing = this.recorders.putIfAbsent(name, recorder);
            if (existing != null) {
               recorder = existing;
            }
         }

         recorder.increment(value);
      } else {
         MetricsLog.warn("Invalid counter name " + name);
      }

   }

   /* Merge another registry into this one */
   public void mergeFrom(RecorderRegistry other) {
      // Merging a registry with itself is skipped.
      if (this != other) {
         ConcurrentHashMap<String, Counter> otherCounters = other.recorders;
         Iterator<String> iterator = otherCounters.keySet().iterator();

         while(iterator.hasNext()) {
            String name = iterator.next();
            Counter otherCounter = otherCounters.get(name);
            Counter existingCounter = this.recorders.get(name);
            if (existingCounter == null) {
               // A name missing here adopts the other registry's counter object itself, so both
               // registries then share that counter.
               this.recorders.put(name, otherCounter);
            } else {
               // For an AtomicCounter, the other counter's value is taken and reset to -1, then
               // added here.
               existingCounter.merge(otherCounter);
            }
         }
      }

   }
}
