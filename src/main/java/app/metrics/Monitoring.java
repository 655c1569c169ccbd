/*
 * A process-wide metrics uploader. init builds the single instance and swaps the no-op monitor for
 * a real one, and resume starts the flush timer. flush snapshots the active monitor's registries,
 * turns each non-empty counter into one text line and hands the batch to send. Batches wait in a
 * bounded queue, and a single sender thread posts them oldest first, stopping at the first failure
 * so the rest wait for a later flush.
 */
package app.metrics;

import android.content.Context;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The metrics client: the active monitor collects tagged counts and values, and every
 * "tpmonitoring.flush.interval" seconds the next record uploads what was collected to
 * "tpmonitoring.endpoint" + "tpmonitoring.contextpath". Unsent batches are kept, at most "maxKeep".
 */
public final class Monitoring {
   public static Monitoring instance;
   public static final MetricsMonitor defaultMonitor = new NoOpMonitor();
   /**
    * Until init runs, recording goes to the no-op monitor, so nothing is collected before the
    * client exists.
    */
   public static MetricsMonitor activeMonitor = defaultMonitor;

   public final Context context;
   public final String appName;
   public final String appId;
   public final String key;
   private final ArrayDeque<String> unsent = new ArrayDeque<>();
   private final ExecutorService sender = Executors.newSingleThreadExecutor();
   private ScheduledExecutorService timer;

   private Monitoring(Context context, String appName, String appId, String key) {
      this.context = context;
      this.appName = appName;
      this.appId = appId;
      this.key = key;
   }

   /**
    * Only the first call builds the instance. Later calls ignore their arguments and just restart
    * the timer if it was stopped.
    */
   public static synchronized void init(Context context, String appName, String appId, String key) {
      if (instance == null) {
         instance = new Monitoring(context, appName, appId, key);
         activeMonitor = new MetricsMonitor("service=" + appName);
      }
      resume();
   }

   /* Starts the flush timer if it is not running */
   public static synchronized void resume() {
      Monitoring monitoring = instance;
      // The null check on timer keeps repeated init or resume calls from scheduling a second flush
      // task.
      if (monitoring != null && monitoring.timer == null) {
         // The interval is in seconds and defaults to 30; the first run comes one interval after
         // start, not at once.
         long interval = Long.parseLong(System.getProperty("tpmonitoring.flush.interval", "30"));
         monitoring.timer = Executors.newSingleThreadScheduledExecutor();
         monitoring.timer.scheduleAtFixedRate(new FlushTask(), interval, interval, TimeUnit.SECONDS);
      }
   }

   /* Drains the active monitor's registries into lines "name tags value" and sends them */
   public static void flush() {
      Monitoring monitoring = instance;
      if (monitoring == null) {
         return;
      }
      MetricsMonitor monitor = activeMonitor;
      Map<String, RecorderRegistry> registries;
      // The registries are copied and cleared under the write lock, so records made meanwhile go
      // into fresh registries and the draining below runs without holding the lock.
      monitor.lock.writeLock().lock();
      try {
         registries = new HashMap<>(monitor.registries);
         monitor.registries.clear();
      } finally {
         monitor.lock.writeLock().unlock();
      }
      StringBuilder body = new StringBuilder();
      for (Map.Entry<String, RecorderRegistry> registry : registries.entrySet()) {
         for (Map.Entry<String, Counter> counter : registry.getValue().recorders.entrySet()) {
            String value = counter.getValue().drain();
            if (!value.isEmpty()) {
               // Each line is the counter name, the registry key (its tag string) and the drained
               // value, e.g. "load_time <tags>
               // count=2,sum=30.0,min=10.0,max=20.0,unit=MILLI_SECOND".
               body.append(counter.getKey()).append(' ').append(registry.getKey()).append(' ').append(value).append('\n');
            }
         }
      }
      if (body.length() > 0) {
         monitoring.send(body.toString());
      }
   }

   private void send(String batch) {
      // With the default of 40, adding a 41st waiting batch drops the oldest one, so a long outage
      // loses old data instead of growing memory.
      int maxKeep = Integer.parseInt(System.getProperty("maxKeep", "40"));
      synchronized (unsent) {
         unsent.addLast(batch);
         while (unsent.size() > maxKeep) {
            unsent.removeFirst();
         }
      }
      // Each send queues one drain on the single sender thread; a drain that finds the queue empty
      // just returns.
      sender.execute(this::sendUnsent);
   }

   private void sendUnsent() {
      while (true) {
         String batch;
         synchronized (unsent) {
            // The batch is only peeked, not taken, so a failed post leaves it at the head for the
            // next drain.
            batch = unsent.peekFirst();
         }
         if (batch == null || !post(batch)) {
            return;
         }
         synchronized (unsent) {
            // The batch is removed only after a 2xx answer, and the lock is not held during post,
            // so send can keep adding batches meanwhile.
            unsent.remove(batch);
         }
      }
   }

   private boolean post(String batch) {
      try {
         URL url = new URL(System.getProperty("tpmonitoring.endpoint", "") + System.getProperty("tpmonitoring.contextpath", ""));
         HttpURLConnection connection = (HttpURLConnection) url.openConnection();
         connection.setRequestMethod("POST");
         connection.setDoOutput(true);
         connection.setConnectTimeout(15000);
         connection.setReadTimeout(15000);
         connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
         connection.setRequestProperty("appName", appName);
         connection.setRequestProperty("appId", appId);
         connection.setRequestProperty("key", key);
         try (OutputStream out = connection.getOutputStream()) {
            out.write(batch.getBytes(StandardCharsets.UTF_8));
         }
         int code = connection.getResponseCode();
         connection.disconnect();
         return code >= 200 && code < 300;
      } catch (Exception e) {
         // Any failure, including a malformed URL when both properties are empty, is logged and
         // reported as false, which ends the current drain.
         MetricsLog.logger.error("Upload failed", e);
         return false;
      }
   }
}
