/*
 * Event names with the e4_ prefix covering config fetches, the video wallpaper engine and player,
 * live wallpaper support, home page load time and failures, wait time and device language.
 */
package app.wallpaper.analytics;

public enum Engine4Event implements AnalyticsEvent2 {
    EmptyDataEventInDetail("e4_empty_data_in_detail"),
    GetConfigFailed("e4_get_config_failed"),
    GetConfig("e4_get_config"),
    VideoEngineSurfaceCreated("e4_video_engine_created"),
    VideoEngineError("e4_video_engine_error"),
    VideoExoPlayerError("e4_video_play_exo"),
    IsSupportLiveWallDevice("e4_support_live_wall"),
    IsNotSupportLiveWallDevice("e4_support_live_wall_not"),
    LoadHomePageSucceedTimeInMs("e4_load_home_page_time"),
    TimesOfLoadHomePageFail("e4_load_home_page_failed_final"),
    WaitTimeLoad("e4_wait_time_load"),
    E4LanguageDevice("e4_lang_device"),
    /**
     * Ends in an underscore, as do NotificationReceiveFcm and several PurchaseEvent names.
     */
    FailConstructViewModel("e4_fail_view_model_from_"),
    ;

    public final String eventName;

    Engine4Event(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
