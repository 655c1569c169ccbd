package app.metrics;

import java.util.concurrent.atomic.AtomicLong;

public class AtomicCounter implements Counter {
   /**
    * -1 means nothing counted yet; drain returns "" then, and draining resets to -1.
    */
   public final AtomicLong value = new AtomicLong(-1L);

   /* merge the given Counter value into this one and return me */
   @Override
   public Counter merge(Counter other) {
      if (other instanceof AtomicCounter) {
         long other_val = ((AtomicCounter)other).value.getAndSet(-1L);
         if (other_val >= 0) {
            // The first count replaces -1 and later ones add, e.g. this 3 merged with other 4
            // gives 7; an unset other adds nothing.
            this.value.accumulateAndGet(other_val, (cur, m) -> cur < 0L ? m : cur + m);
         }
         return this;
      } else {
         throw new RuntimeException("Merge with an invalid Counter");
      }
   }

   /* Increment this counter atomically by the given value */
   @Override
   public void increment(int modifier) {
      if (modifier >= 0) {
         // Only gets executed if modifier isn't negative
         this.value.accumulateAndGet((long)modifier, (cur, m) -> cur < 0L ? m : cur + m);
      }
   }

   @Override
   public void record(double v, MetricTags tags) {
      throw new UnsupportedOperationException("Cannot record measurements in a Counter");
   }

   /* Return the value and reset this counter, or an empty string if nothing was counted */
   @Override
   public String drain() {
      long v = this.value.getAndSet(-1L);
      return v >= 0L ? String.valueOf(v) : "";
   }
}
