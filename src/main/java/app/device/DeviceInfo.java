/*
 * Describes one device by manufacturer, market name, codename and model, built either from a JSON
 * object or from given strings.
 */
package app.device;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo {
    @Deprecated
    public final String manufacturer;
    public final String marketName;
    public final String codename;
    public final String model;

    public DeviceInfo(JSONObject json, JsonSource jsonSource) throws JSONException {

        this.manufacturer = json.getString("manufacturer");
        // Each of the four keys must be present, or org.json's getString throws JSONException;
        // non-string values are coerced to strings.
        this.marketName = json.getString("market_name");
        this.codename = json.getString("codename");
        this.model = json.getString("model");
    }

    public DeviceInfo(String manufacturer, String marketName, String codename, String model) {
        this.manufacturer = manufacturer;
        this.marketName = marketName;
        this.codename = codename;
        this.model = model;
    }
}
