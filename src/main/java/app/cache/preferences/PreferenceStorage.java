/*
 * Each value is read straight from the SharedPreferences file, with a default chosen per key, and
 * each write is committed with apply(). Most values are stored under their own type. The config is
 * stored as Gson JSON, the notification counts as comma-joined text and the topics as a string
 * set. get and put choose the typed accessor from the requested class or from the value's class.
 */
package app.cache.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.hd.hdvideo.wallpaper.data.model.ConfigModel;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * AppStorage kept in the SharedPreferences file named by prefsName ("config" in the app).
 */
public class PreferenceStorage implements AppStorage {

    public final SharedPreferences prefs;

    public PreferenceStorage(Context context, String prefsName) {
        // MODE_PRIVATE keeps the file readable only by this app's user id.
        this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    @Override
    public String getGender() {
        // An empty string, not null, comes back when no gender was saved.
        return prefs.getString("gender", "");
    }

    @Override
    public String getString(String key) {
        // Unlike getGender, a missing key gives null here.
        return prefs.getString(key, null);
    }

    @Override
    public void putString(String key, String value) {
        // apply() makes the new value visible to reads in this process at once and writes it to
        // disk in the background.
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public void setString(String key, String value) {
        putString(key, value);
    }

    @Override
    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(String key, KClass<T> type) {
        // Checking contains first lets a missing key return null instead of the typed default (0,
        // false or 0f) that the typed getters would give.
        if (!prefs.contains(key)) {
            return null;
        }
        // getJavaObjectType maps a Kotlin primitive class to its boxed Java class, so Int::class
        // becomes Integer.class and the equality checks below match it.
        Class<T> clazz = JvmClassMappingKt.getJavaObjectType(type);
        Object value;
        if (clazz == Long.class) {
            value = prefs.getLong(key, 0L);
        } else if (clazz == Integer.class) {
            value = prefs.getInt(key, 0);
        } else if (clazz == Boolean.class) {
            value = prefs.getBoolean(key, false);
        } else if (clazz == Float.class) {
            value = prefs.getFloat(key, 0f);
        } else {
            // Any type other than the four boxed ones is read as a String.
            value = prefs.getString(key, null);
        }
        return (T) value;
    }

    @Override
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        // A null value removes the key, so a later get returns null.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other object is saved as its toString() text and comes back from get only as a
            // String.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    @Override
    public boolean isReady() {
        // True once saveConfig has written the "config" key.
        return prefs.contains("config");
    }

    @Override
    public void saveConfig(ConfigModel config) {
        // The whole ConfigModel is kept as one JSON string under "config".
        putString("config", new Gson().toJson(config));
    }

    @Override
    public int getOpenCount() {
        return prefs.getInt("open_count", 0);
    }

    @Override
    public boolean isNotificationEnabled() {
        // Notifications count as on until the user turns them off.
        return prefs.getBoolean("notification_enabled", true);
    }

    @Override
    public void setNotificationEnabled(boolean enabled) {
        prefs.edit().putBoolean("notification_enabled", enabled).apply();
    }

    @Override
    public boolean isAutoPlayEnabled() {
        return prefs.getBoolean("auto_play_enabled", true);
    }

    @Override
    public void setAutoPlayEnabled(boolean enabled) {
        prefs.edit().putBoolean("auto_play_enabled", enabled).apply();
    }

    @Override
    public boolean isSoundEnabled() {
        // Sound, unlike the other switches, defaults to off.
        return prefs.getBoolean("sound_enabled", false);
    }

    @Override
    public void setSoundEnabled(boolean enabled) {
        prefs.edit().putBoolean("sound_enabled", enabled).apply();
    }

    @Override
    public boolean isLiveWallEnabled() {
        return prefs.getBoolean("live_wall_enabled", true);
    }

    @Override
    public void setLiveWallEnabled(boolean enabled) {
        prefs.edit().putBoolean("live_wall_enabled", enabled).apply();
    }

    @Override
    public boolean isSupportConfirmed() {
        return prefs.getBoolean("support_confirmed", false);
    }

    @Override
    public void setSupportConfirmed(boolean confirmed) {
        prefs.edit().putBoolean("support_confirmed", confirmed).apply();
    }

    @Override
    public boolean isPromptShown() {
        return prefs.getBoolean("prompt_shown", false);
    }

    @Override
    public boolean isReminderShown() {
        return prefs.getBoolean("reminder_shown", false);
    }

    @Override
    public void setPremium(boolean premium) {
        prefs.edit().putBoolean("premium", premium).apply();
    }

    @Override
    public void setHasRated(boolean rated) {
        prefs.edit().putBoolean("has_rated", rated).apply();
    }

    @Override
    public void setRating(float rating) {
        prefs.edit().putFloat("rating", rating).apply();
    }

    @Override
    public void setFeedbackSent(boolean sent) {
        prefs.edit().putBoolean("feedback_sent", sent).apply();
    }

    @Override
    public void saveCheckedState(boolean checked) {
        prefs.edit().putBoolean("checked_state", checked).apply();
    }

    @Override
    public void setTopTenDevice(boolean topTenDevice) {
        prefs.edit().putBoolean("top_ten_device", topTenDevice).apply();
    }

    @Override
    public void saveLanguage(String language) {
        putString("language", language);
    }

    @Override
    public void saveCountry(String country) {
        putString("country", country);
    }

    @Override
    public void setWallpaperChangeInterval(int interval) {
        prefs.edit().putInt("wallpaper_change_interval", interval).apply();
    }

    @Override
    public void setWallpaperChangerEnabled(boolean enabled) {
        prefs.edit().putBoolean("wallpaper_changer_enabled", enabled).apply();
    }

    @Override
    public String videoPath() {
        // Returns the string saved under "key_video_best_storage", or null if nothing was saved.
        return getString("key_video_best_storage");
    }

    @Override
    public int getPageNumber() {
        // Same value as loadPageNumber: "page_number", default 0.
        return loadPageNumber();
    }

    @Override
    public int loadPageNumber() {
        return prefs.getInt("page_number", 0);
    }

    @Override
    public void savePageNumber(int pageNumber) {
        prefs.edit().putInt("page_number", pageNumber).apply();
    }

    @Override
    public int getPageNumberWall() {
        // The wall and video page counters start at 1, while page_number starts at 0.
        return prefs.getInt("page_number_wall", 1);
    }

    @Override
    public void setPageNumberWall(int pageNumber) {
        prefs.edit().putInt("page_number_wall", pageNumber).apply();
    }

    @Override
    public int getPageNumberVideo() {
        return prefs.getInt("page_number_video", 1);
    }

    @Override
    public void setPageNumberVideo(int pageNumber) {
        prefs.edit().putInt("page_number_video", pageNumber).apply();
    }

    @Override
    public int[] getNotificationCounts() {
        // There are always five slots, and any slot the saved text does not fill stays 0.
        int[] counts = new int[5];
        String saved = prefs.getString("notification_counts", null);
        if (saved != null) {
            String[] parts = saved.split(",");
            // The loop stops at whichever is shorter. For example, "3,1,4" gives [3,1,4,0,0], and
            // a seventh part would be ignored.
            for (int i = 0; i < counts.length && i < parts.length; i++) {
                counts[i] = Integer.parseInt(parts[i]);
            }
        }
        return counts;
    }

    @Override
    public void setNotificationCounts(int[] counts) {
        // Joins the values with commas and no trailing comma: [3,1,4,0,0] becomes "3,1,4,0,0".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < counts.length; i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(counts[i]);
        }
        putString("notification_counts", builder.toString());
    }

    @Override
    public int getCurrentDay() {
        return prefs.getInt("current_day", 0);
    }

    @Override
    public void setCurrentDay(int day) {
        prefs.edit().putInt("current_day", day).apply();
    }

    @Override
    public Set<String> getSubscribedTopics() {
        // Returns a copy, so the caller can change it without touching the set held by the
        // preferences.
        return new HashSet<>(prefs.getStringSet("subscribed_topics", new HashSet<>()));
    }

    @Override
    public void setSubscribedTopics(Set<String> topics) {
        prefs.edit().putStringSet("subscribed_topics", topics).apply();
    }
}
