/*
 * Holds one RecorderRegistry per tag string. recordValue and incrementCount are routed through a
 * TaggedRecorder built from the service settings parsed out of the constructor string. getRegistry
 * creates registries on demand with putIfAbsent, so concurrent callers for the same tags end up on
 * a single stored instance. getRecorder returns a recorder that adds further tags on top of the
 * monitor's settings.
 */
package app.metrics;

import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class MetricsMonitor implements Recorder {
   public final MetricsMap<String, RecorderRegistry> registries;
   public final ReadWriteLock lock;
   public final Map<String, String> settings;
   public final TaggedRecorder tagRecorder;

   public MetricsMonitor(String serviceKvp) {
      Map<String, String> settings = MetricNameUtils.parseTags(serviceKvp);
      this.registries = new MetricsMap<>();
      this.lock = new ReentrantReadWriteLock();
      this.settings = settings;
      // The settings map's text form loses its braces and spaces, so "{k=v, k2=v2}" becomes
      // "k=v,k2=v2", which is the format TaggedRecorder parses.
      this.tagRecorder = new TaggedRecorder(this, this.settings.toString().replace("{", "").replace(" ", "").replace("}", ""));
   }

   public RecorderRegistry getRegistry(String tags) {
      RecorderRegistry registry = (RecorderRegistry)this.registries.get(tags);
      if (registry == null) {
         RecorderRegistry created = new RecorderRegistry();
         // putIfAbsent returns the earlier value or null, so registry ends up as whichever
         // instance the map actually holds.
         registry = this.registries.putIfAbsent(tags, created);
         registry = (registry == null) ? created : registry;
      }

      // If another thread replaced the entry after our put, our registry is merged into the stored
      // one; the caller gets the stored one.
      if (registry != this.registries.get(tags)) {
         // Reached when the map's entry no longer matches the registry in hand; the repair runs
         // under the read lock.
         this.lock.readLock().lock();

         try {
            RecorderRegistry existing = (RecorderRegistry)this.registries.get(tags);
            if (existing == null) {
               existing = this.registries.putIfAbsent(tags, registry);
               existing = (existing == null) ? registry : existing;
            }

            // The held registry's counters are folded into the stored one, and the stored one is
            // returned, so counts made through either are kept.
            existing.mergeFrom(registry);
            registry = existing;
         } finally {
            this.lock.readLock().unlock();
         }
      }

      return registry;
   }

   @Override
   public void recordValue(String name, double value, MetricTags tags) {
      this.tagRecorder.recordValue(name, value, tags);
   }

   @Override
   public void incrementCount(String name, int amount) {
      this.tagRecorder.incrementCount(name, amount);
   }

   public Recorder getRecorder(String tags) {
      // Each call builds a new TaggedRecorder, whose tags are merged with the monitor's settings.
      return new TaggedRecorder(this, tags);
   }

   public Map<String, String> getSettings() {
      return this.settings;
   }
}
