package app.metrics;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Concurrent map of metric names or tag strings to their registries and counters.
 */
public class MetricsMap<K, V> extends ConcurrentHashMap<K, V> {
}
