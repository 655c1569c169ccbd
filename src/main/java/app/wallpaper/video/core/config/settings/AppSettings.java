package app.wallpaper.video.core.config.settings;

/**
 * Class app settings
 */
public final class AppSettings {

    /**
     * Shared mutable instance. AnalyticsLogger copies groupId once when it loads, so set it before
     * then.
     */
    public static final AppSettings instance = new AppSettings();

    /**
     * group id sent with analytics events
     */
    public String groupId = "";
    public String storeName = "";
    public String sourceTag = "";
}
