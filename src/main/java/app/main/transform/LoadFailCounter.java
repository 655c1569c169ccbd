package app.main.transform;

/**
 * Counts failed home page loads; a retry from the bundled lists is allowed for the first few.
 */
public final class LoadFailCounter {
    public static final int MAX_RETRIES = 3;
    public int count;

    public final void increase() {
        count++;
    }

    public final boolean canRetry() {
        return count <= MAX_RETRIES;
    }
}
