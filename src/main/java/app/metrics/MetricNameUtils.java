package app.metrics;

import java.util.Map;
import java.util.TreeMap;

public final class MetricNameUtils {
   /* Parse "k1=v1,k2=v2" into a map ordered by key; pairs without a key or an '=' are skipped */
   public static Map<String, String> parseTags(String tags) {
      Map<String, String> parsed = new TreeMap<>();
      if (tags == null) {
         return parsed;
      }
      for (String pair : tags.split(",")) {
         int eq = pair.indexOf('=');
         if (eq > 0) {
            String key = pair.substring(0, eq).trim();
            if (!key.isEmpty()) {
               parsed.put(key, pair.substring(eq + 1).trim());
            }
         }
      }
      return parsed;
   }

   /* A metric name is non-empty and made of letters, digits, '_', '.' and '-' */
   public static boolean isValid(String name) {
      return name != null && name.matches("[A-Za-z0-9_.\\-]+");
   }
}
