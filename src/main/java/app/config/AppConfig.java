/*
 * Config, device and segment state lives in static fields, so every caller shares the same values.
 * The nine CommonInfo names all refer to one object, and setCommonInfo moves all of them to a
 * newly loaded config and sets both loaded flags. The instance methods read these statics, and
 * several of them return the same value under different names.
 */
package app.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.hd.hdvideo.wallpaper.data.model.CommonInfo;

import java.util.Arrays;
import java.util.List;

import app.common.UserSegment;

/**
 * The remote config holder: the server's CommonInfo (read as commonInfo, config, settings,
 * current, i, serverStatus, deviceSupport, commonConfig and deviceChecker, one object) and the
 * country/language the config was loaded for. The singleton is reached as INSTANCE, instance,
 * Companion and AppConfigInstance.
 */
public final class AppConfig {
    /**
     * All four names refer to the same AppConfig object.
     */
    public static final AppConfig INSTANCE = new AppConfig();
    public static final AppConfig instance = INSTANCE;
    public static final AppConfig Companion = INSTANCE;
    public static final AppConfig AppConfigInstance = INSTANCE;

    /**
     * Until setCommonInfo runs, every alias reads this default CommonInfo.
     */
    public static CommonInfo commonInfo = new CommonInfo();
    public static CommonInfo config = commonInfo;
    public static CommonInfo settings = commonInfo;
    public static CommonInfo current = commonInfo;
    public static CommonInfo i = commonInfo;
    public static CommonInfo serverStatus = commonInfo;
    public static CommonInfo deviceSupport = commonInfo;
    public static CommonInfo commonConfig = commonInfo;
    public static CommonInfo deviceChecker = commonInfo;

    /**
     * Both flags are false until setCommonInfo is called, and nothing in this class clears them.
     */
    public static boolean commonInfoLoaded;
    public static boolean isConfigLoaded;

    public static String appId = "com.hd.hdvideo.wallpaper";
    public static String monitoringKey = "";
    public static String defaultEndpointMnt = "";
    public static String groupId = "";
    // The line names HashTagLoader reads in the bundled top downloads (raw data, walltopdown.d):
    // its lines are under the default country, the feed's fallback too.
    public static String serverName = AppConfig.defaultCountry;
    /**
     * defaultCountry is a compile-time constant, so it is inlined. Reading it above its
     * declaration therefore gives "DEFAULT", not null.
     */
    public static String serverPrefix = AppConfig.defaultCountry;
    public static boolean isLowMemory;

    public static final String defaultCountry = "DEFAULT";
    public static final String defaultLanguage = "US";
    public static final String fallbackCountryCode = "US";
    public static final List<String> supportedLanguages =
            Arrays.asList("en_US", "en_GB", "fr_FR", "de_DE", "es_ES", "pt_BR", "vi_VN", "ja_JP", "ko_KR");
    /**
     * All three names start as "DEFAULT" and change only through setLanguage.
     */
    public static String countryName = defaultCountry;
    public static String countryCode = defaultCountry;
    public static String currentLanguage = defaultCountry;

    public static UserSegment userSegment = UserSegment.DT01;

    /** Puts a loaded config in place under every name it is read by. */
    public static void setCommonInfo(CommonInfo info) {
        // Assigning only one of these fields directly would leave the other aliases on the old
        // object, so loaded configs go through this method.
        commonInfo = info;
        config = info;
        settings = info;
        current = info;
        i = info;
        serverStatus = info;
        deviceSupport = info;
        commonConfig = info;
        deviceChecker = info;
        commonInfoLoaded = true;
        isConfigLoaded = true;
    }

    public static CommonInfo getSettings() {
        return commonInfo;
    }

    /**
     * An instance method that writes statics. One code goes into all three fields, so after
     * setLanguage("US") each of them reads "US".
     */
    public void setLanguage(String code) {
        countryName = code;
        countryCode = code;
        currentLanguage = code;
    }

    public String getCountryCode(Context context) {
        return countryCode;
    }

    @SuppressLint("HardwareIds")
    public String getDeviceId(Context context) {
        // ANDROID_ID can be null, and that case becomes an empty string.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public String getAppId(Context context) {
        return appId;
    }

    /**
     * clientId and getCurrentKey both return the device id.
     */
    public String clientId(Context context) {
        return getDeviceId(context);
    }

    public String getCurrentKey(Context context) {
        return getDeviceId(context);
    }

    public boolean isActiveSaleOff() {
        // Reads whichever CommonInfo was installed last.
        return commonInfo.isActiveSaleOff;
    }

    public int getBestHashTagNum() {
        return commonInfo.getBestHashTagNum();
    }

    /**
     * getUserSegment, getUserType, getPlatform and getCurrentType all return the same userSegment.
     */
    public UserSegment getUserSegment() {
        return userSegment;
    }

    public UserSegment getUserType() {
        return userSegment;
    }

    public UserSegment getPlatform() {
        return userSegment;
    }

    public UserSegment getCurrentType() {
        return userSegment;
    }
}
