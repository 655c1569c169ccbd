package app.metrics;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Log of the metrics client. flush() uploads only after FlushTask has enabled it, so recording
 * sends at most once per flush interval.
 */
public final class MetricsLog {
   public static final MetricsLogger logger = new MetricsLogger();
   private static final AtomicBoolean flushEnabled = new AtomicBoolean(false);

   public static void enableFlush(boolean enable) {
      flushEnabled.set(enable);
   }

   public static void flush() {
      if (flushEnabled.compareAndSet(true, false)) {
         Monitoring.flush();
      }
   }

   public static void warn(String msg) {
      logger.warn(msg);
   }
}
