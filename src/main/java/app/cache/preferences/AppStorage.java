package app.cache.preferences;

import com.hd.hdvideo.wallpaper.data.model.ConfigModel;

import java.util.Set;

import kotlin.reflect.KClass;

/**
 * The app's settings and small saved values (gender, page counters, switches, notification
 * rotation, saved strings). PreferenceStorage keeps them in a SharedPreferences file.
 */
public interface AppStorage {

    String getGender();

    String getString(String key);

    void putString(String key, String value);

    /** Same as putString. */
    void setString(String key, String value);

    void remove(String key);

    /** The value saved under key as the given type (String, Long, Integer, Boolean, Float), or null. */
    <T> T get(String key, KClass<T> type);

    void put(String key, Object value);

    /** True once a remote config has been saved. */
    boolean isReady();

    void saveConfig(ConfigModel config);

    int getOpenCount();

    boolean isNotificationEnabled();

    void setNotificationEnabled(boolean enabled);

    boolean isAutoPlayEnabled();

    void setAutoPlayEnabled(boolean enabled);

    boolean isSoundEnabled();

    void setSoundEnabled(boolean enabled);

    boolean isLiveWallEnabled();

    void setLiveWallEnabled(boolean enabled);

    boolean isSupportConfirmed();

    void setSupportConfirmed(boolean confirmed);

    boolean isPromptShown();

    boolean isReminderShown();

    void setPremium(boolean premium);

    void setHasRated(boolean rated);

    void setRating(float rating);

    void setFeedbackSent(boolean sent);

    void saveCheckedState(boolean checked);

    void setTopTenDevice(boolean topTenDevice);

    void saveLanguage(String language);

    void saveCountry(String country);

    void setWallpaperChangeInterval(int interval);

    void setWallpaperChangerEnabled(boolean enabled);

    /** The fastest video storage found by the storage check, or null. */
    String videoPath();

    int getPageNumber();

    int loadPageNumber();

    void savePageNumber(int pageNumber);

    int getPageNumberWall();

    void setPageNumberWall(int pageNumber);

    int getPageNumberVideo();

    void setPageNumberVideo(int pageNumber);

    /** One rotation index per notification day (five slots). */
    int[] getNotificationCounts();

    void setNotificationCounts(int[] counts);

    int getCurrentDay();

    void setCurrentDay(int day);

    Set<String> getSubscribedTopics();

    void setSubscribedTopics(Set<String> topics);
}
