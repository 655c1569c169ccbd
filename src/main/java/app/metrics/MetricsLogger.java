/*
 * Writes tagged messages to the Android log under a fixed monitoring label, which a constructor
 * argument can extend. All output is suppressed unless the system property "atlc" is set to
 * something other than "false".
 */
package app.metrics;

import android.util.Log;

public class MetricsLogger {
  public final String prefix;
  
  public MetricsLogger() {
    this.prefix = "TP Monitoring: ";
  }
  
  public MetricsLogger(String p) {
    this.prefix = "TP Monitoring - " + p + ": ";
  }
  
  public void log(String prefix, String msg, Throwable t) {
    // If the atlc property is unset or "false", no logging is done
    if ("false".equals(System.getProperty("atlc", "false"))) { return; }

    // The tag joins the instance prefix and the per-call prefix, for example "TP Monitoring: "
    // followed by an empty string.
    String tag = this.prefix + prefix;
    
    if (t == null) {
      Log.i(tag, msg);
    } else {
      Log.e(tag, msg, t);
    }
  }
  
  /**
   * With one message, that message is the text and the prefix stays empty; with two or more, the
   * first is the prefix and the second the text, and the rest are ignored; with none or null,
   * "Error: " is logged.
   */
  public void report(Throwable t, String ... message) {
    String prefix = "";
    String msg = "Error: ";
    
    if (message != null && message.length > 0) {
      if (message.length == 1) {
        msg = message[0];
      } else if (message.length > 1) {
        prefix = message[0];
        msg = message[1];
      } else {
        return;
      }
    }
    
    log (prefix, msg, t);
  }
  
  public void error (String msg, Throwable t) {
    report (t, msg);
  }

  /**
   * warn, debug and info all go through report with a null throwable, so they log at info level.
   */
  public void warn(String msg) {
    report(null, msg);
  }

  public void debug(String msg) {
    report(null, msg);
  }

  public void info(String msg) {
    report(null, msg);
  }
}
