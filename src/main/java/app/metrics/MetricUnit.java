package app.metrics;

/**
 * The units under the name AnalyticsTracker uses: the same MetricTags values.
 */
public final class MetricUnit {
   public static final MetricTags NONE = MetricTags.NONE;
   public static final MetricTags MILLI_SECOND = MetricTags.MILLI_SECOND;

   private MetricUnit() {
   }
}
