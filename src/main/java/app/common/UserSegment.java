/*
 * Three user segments, each carrying its own string key.
 */
package app.common;

/**
 * User segments.
 */
public enum UserSegment {
    DT01("user_1"),
    DT02("user_2"),
    DT03("user_3");

    public final String key;

    UserSegment(String key) {
        this.key = key;
    }
}
