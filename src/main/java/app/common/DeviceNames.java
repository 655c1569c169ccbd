/*
 * Produces a readable device name. It title-cases Build.MODEL, then looks for a market name, first
 * in a private preferences cache keyed by "codename:model" and then through DeviceInfoLookup, and
 * saves a found entry as JSON for later calls. When no market name turns up, the title-cased model
 * is returned. The shared static appContext is set from the given context first, so the reflective
 * fallback runs only if getApplicationContext returned null. getAndroidId reads the Android ID
 * setting separately.
 */
package app.common;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.device.DeviceInfo;
import app.device.DeviceInfoLookup;
import app.ui.bindingadapter.AppExtensionsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceNames {
    public static final String getDeviceName(Context context) {
        AppExtensionsKt.appContext = context.getApplicationContext();
        String codename = Build.DEVICE;
        String name = Build.MODEL;
        String model;
        // Capitalize the first letter of each word of the model
        if (TextUtils.isEmpty(name)) {
            model = name;
        } else {
            char[] chars = name.toCharArray();
            StringBuilder builder = new StringBuilder();
            // The flag stays set across non-letters until a letter is reached, so "pixel 7a"
            // becomes "Pixel 7A": the space sets the flag, '7' is copied with the flag still set,
            // and 'a' is then uppercased.
            boolean capitalizeNext = true;
            for (char c : chars) {
                if (capitalizeNext && Character.isLetter(c)) {
                    builder.append(Character.toUpperCase(c));
                    capitalizeNext = false;
                } else {
                    if (Character.isWhitespace(c)) {
                        capitalizeNext = true;
                    }
                    builder.append(c);
                }
            }
            model = builder.toString();
        }
        // If both reflective lookups of the current Application fail, a RuntimeException is thrown
        // and no name is returned.
        Context app = AppExtensionsKt.appContext;
        if (app == null) {
            try {
                app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, (Object[]) null);
            } catch (Exception e) {
                try {
                    app = (Application) Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                            .invoke(null, (Object[]) null);
                } catch (Exception e1) {
                    throw new RuntimeException("DeviceName must be initialized before usage.");
                }
            }
        }
        SharedPreferences deviceNames = app.getSharedPreferences("device_names", Context.MODE_PRIVATE);
        // Codename and raw model together form the cache key, so devices that share a codename but
        // differ in model get separate entries.
        String codeMarketModel = String.format("%s:%s", codename, name);
        DeviceInfo device = null;
        String existing = deviceNames.getString(codeMarketModel, null);
        if (existing != null) {
            try {
                // Unparseable cached JSON is only logged and treated as a miss, so the lookup
                // below runs and overwrites the entry.
                device = new DeviceInfo(new JSONObject(existing), null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (device == null) {
            // Try-with-resources closes the lookup; any exception from it or from building the
            // JSON leaves device null and skips caching.
            try (DeviceInfoLookup lookup = new DeviceInfoLookup(app)) {
                device = lookup.findDevice(codename, name);
                if (device != null) {
                    JSONObject jobj = new JSONObject();
                    jobj.put("manufacturer", device.manufacturer);
                    jobj.put("codename", device.codename);
                    jobj.put("model", device.model);
                    jobj.put("market_name", device.marketName);
                    SharedPreferences.Editor editor = deviceNames.edit();
                    editor.putString(codeMarketModel, jobj.toString());
                    editor.apply();
                }
            } catch (Exception e) {
                // A failed lookup falls back to the build values
                device = null;
                e.printStackTrace();
            }
        }

        if (device == null) {
            // When the values read at the start still match Build, the fallback carries the
            // manufacturer and the title-cased model.
            if (codename.equals(Build.DEVICE) && Build.MODEL.equals(name)) {
                device = new DeviceInfo(Build.MANUFACTURER, model, codename, name);
            } else {
                device = new DeviceInfo(null, null, codename, name);
            }
        }
        // Only a non-null market name replaces the title-cased model in the result.
        String marketName = device.marketName;
        if (marketName != null) {
            model = marketName;
        }

        return model;
    }

    /**
     * Reads the "android_id" secure setting through the context's content resolver.
     */
    public static final String getAndroidId(Context mContext) {
        String androidId = Settings.Secure.getString(mContext.getContentResolver(), "android_id");
        return androidId;
    }
}
