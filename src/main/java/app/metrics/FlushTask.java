/*
 * Runnable that turns on flushing in MetricsLog when it runs.
 */
package app.metrics;

public class FlushTask implements Runnable {
   @Override
   public void run() {
      MetricsLog.enableFlush(true);
   }
}
