/*
 * Exposes an identifier and a display name for an object.
 */
package app.common;

public interface Identifiable {
     String getId();
     String getName();
}
