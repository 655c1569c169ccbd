package app.metrics;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
* A Recorder to add tags to the Monitor. With this recorder a user can
* add tags that get propagated to that Monitor and then propagated to
* all of its RecorderRegistry objects.
*/
public class TaggedRecorder implements Recorder {
    /**
     * Each entry is a full tag string naming one monitor registry; every value is recorded once
     * per entry.
     */
    public final Set<String> tags;
    public final MetricsMonitor monitor;

    /**
     * Create a recorder that will log to the specified monitor with tags
     * @param monitor           the MetricsMonitor to store the metrics in
     * @param inputTags         a string that has {@code "k1=v1,k2=v2"} format;
     *                          these are key-value pairs to tag the metrics with
     */
    public TaggedRecorder (MetricsMonitor monitor, String ... inputTags) {
        this.monitor = monitor;
        // Use a Set to uniquify the tags, to minimize the number of times
        // we will be issuing increments in record().
        Set<String> tags = new HashSet<String>();

        // Null or empty inputs add no tags.
        for (String tagsList : inputTags) {
            if (tagsList != null && !tagsList.isEmpty()) {
                String unparsedTags = "";
                // grab the parsed tags as key-value pairs (TreeMap ordered by key)
                Map<String, String> monitorTags = this.monitor.getSettings();
                Map<String, String> parsedTags = MetricNameUtils.parseTags(tagsList);

                // Input that parses to no tags is dropped, and monitor tags are not added for it.
                if (!parsedTags.isEmpty()) {
                    // Make sure tags from Monitor are applied as well
                    for (String key : monitorTags.keySet()) {
                        // Input tags win over monitor settings for the same key, e.g. input
                        // service=a with monitor service=Dummy keeps a.
                        if (!parsedTags.containsKey(key)) {
                            parsedTags.put(key, monitorTags.get(key));
                        }
                    }

                    if (!parsedTags.isEmpty()) {
                        // build the tag list from k=v pairs
                        StringBuilder sb = new StringBuilder();

                        for (String key : parsedTags.keySet()) {
                            // add a comma between every k=v pair
                            if (sb.length() > 0) {
                                sb.append(",");
                            }

                            // Each key gets a "d." prefix, so {a=1, b=2} becomes "d.a=1,d.b=2";
                            // order follows the parsed map's key order.
                            sb.append("d.").append(key).append("=").append(parsedTags.get(key));
                        }

                        unparsedTags = sb.toString();
                    }
                }

                if (!unparsedTags.isEmpty()) {
                    // only add non-empty tags, so empty tags are not propagated
                    tags.add(unparsedTags);
                }
            }
        }

        // Store the unique tag strings
        this.tags = tags;
    }

    /**
     * Record a value with optional tags
     * @param name      the name of the measurement
     * @param value     the value for the measurement
     * @param tags      the tags of the measurement
     */
    @Override
    public void recordValue(String name, double value, MetricTags tags) {
        // With no tags nothing is recorded, but the log is still flushed.
        for (String tag : this.tags) {
            // getRegistry creates the registry on first use of a tag string.
            RecorderRegistry reg = this.monitor.getRegistry(tag);
            reg.recordValue(name, value, tags);
        }

        MetricsLog.flush();
    }

    /**
     * Increment a count
     * @param name      the name of the counter
     * @param value     the value to increment the counter by
     */
    @Override
    public void incrementCount(String name, int value) {
        for (String tag : this.tags) {
            RecorderRegistry reg = this.monitor.getRegistry(tag);
            reg.incrementCount(name, value);
        }

        MetricsLog.flush();
    }
}
