/*
 * An empty class with only a no-argument constructor and no state.
 */
package app.device;

public class JsonSource {
    public JsonSource() {
    }
}
