/*
 * Event names for setting a wallpaper: the target screen (home, lock or both), image and video
 * success or failure, success from a device image, and the click and its state.
 */
package app.wallpaper.analytics;

public enum SetWallpaperEvent implements AnalyticsEvent2 {
    SetWallpaperOnHomeScreen("e2_set_wallpaper_image_home_screen"),
    SetWallpaperOnLockScreen("e2_set_wallpaper_image_lock_screen"),
    SetWallpaperOnBothScreen("e2_set_wallpaper_image_both"),
    SetWallpaperImageSuccess("e2_set_wallpaper_image_success"),
    SetWallpaperImageFail("e2_set_wallpaper_image_fail"),
    SetWallpaperVideoSuccess("e2_set_wallpaper_video_success"),
    SetWallpaperVideoFail("e2_set_wallpaper_video_fail"),
    SetWallSuccessFromDeviceImage("e2_set_wall_success_from_device_image"),
    /**
     * These constant names are upper case, but the logged strings stay lower case like the rest.
     */
    E2_SET_WALLPAPER_CLICK("e2_set_wallpaper_click"),
    E2_SET_WALLPAPER_STATE("e2_set_wallpaper_state"),
    ;

    public final String eventName;

    SetWallpaperEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
