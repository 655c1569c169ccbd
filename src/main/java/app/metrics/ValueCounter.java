/*
 * Keeps running statistics for one metric under its own monitor lock: record adds a value, merge
 * folds another counter in and empties it, and drain reports and resets.
 */
package app.metrics;

/**
 * Accumulates recorded values (count, sum, min, max) in the unit it was created with.
 */
public class ValueCounter implements Counter {
   public final MetricTags unit;
   private long count;
   private double sum;
   private double min;
   private double max;

   public ValueCounter(MetricTags unit) {
      this.unit = unit;
   }

   @Override
   public synchronized Counter merge(Counter other) {
      if (!(other instanceof ValueCounter)) {
         throw new RuntimeException("Merge with an invalid Counter");
      }
      ValueCounter o = (ValueCounter) other;
      synchronized (o) {
         if (o.count > 0) {
            // A zero count means min and max are stale or unset, so the other counter's values are
            // taken as they are.
            min = count == 0 ? o.min : Math.min(min, o.min);
            max = count == 0 ? o.max : Math.max(max, o.max);
            count += o.count;
            sum += o.sum;
            o.count = 0;
            o.sum = 0;
         }
      }
      return this;
   }

   @Override
   public void increment(int amount) {
      throw new UnsupportedOperationException("Cannot increment a value recorder");
   }

   @Override
   public synchronized void record(double value, MetricTags tags) {
      // drain zeroes count but leaves min and max in place, so the next record overwrites them;
      // recording 5 then 3 gives min 3 and max 5.
      min = count == 0 ? value : Math.min(min, value);
      max = count == 0 ? value : Math.max(max, value);
      count++;
      sum += value;
   }

   /* Return "count=..,sum=..,min=..,max=..,unit=.." and reset, or "" if nothing was recorded */
   @Override
   public synchronized String drain() {
      if (count == 0) {
         return "";
      }
      String text = "count=" + count + ",sum=" + sum + ",min=" + min + ",max=" + max + ",unit=" + unit;
      count = 0;
      sum = 0;
      return text;
   }
}
