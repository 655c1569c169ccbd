/*
 * Fetches a flat JSON object of strings over plain HTTP on one background thread and swaps the
 * whole map in; unlike the Firebase client, which keeps activated values on the device across
 * launches, these are lost when the process ends.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase Remote Config (not served). fetchAndActivate() reads the values the
 * app's stand-in server returns at "remoteconfig" under the API base URL setting (system property
 * "wallpaper.api.url", default http://127.0.0.1:8080/) and activates them; getString() answers an
 * activated value, else the app's default: "" (the real client's default for a string key).
 */
public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile Map<String, String> activated = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, () -> {
            String base = System.getProperty("wallpaper.api.url", "http://127.0.0.1:8080/");
            if (!base.endsWith("/")) base += "/";
            HttpURLConnection connection = (HttpURLConnection) new URL(base + "remoteconfig").openConnection();
            try {
                if (connection.getResponseCode() != 200) {
                    throw new IOException("remote config: HTTP " + connection.getResponseCode());
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
                Map<String, String> values = new Gson().fromJson(out.toString(StandardCharsets.UTF_8.name()),
                        new TypeToken<Map<String, String>>() { }.getType());
                boolean changed = !values.equals(activated);
                activated = values;
                return changed;
            } finally {
                connection.disconnect();
            }
        });
    }

    public String getString(String key) {
        String value = activated.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }
}
