/*
 * Analytics events for ad loading and showing, plus the two choices on the rewarded explain
 * prompt. Each constant carries the event-name string that getEventName returns through the
 * AnalyticsEvent2 interface.
 */
package app.wallpaper.analytics;

/**
 * Ad and rewarded-explain events. The names follow the other enums: e1_ for ads, e2_ for
 * user actions.
 */
public enum AnalyticsEvent implements AnalyticsEvent2 {
    /**
     * Interstitial, native, rewarded and open ads each have their own entries. Only interstitial,
     * rewarded and open have the showed, fail-to-show and load-success-show-fail entries.
     */
    LoadInterstitialAdSuccess("e1_load_inter_success"),
    LoadInterstitialAdFailFinal("e1_load_inter_fail_final"),
    InterstitialAdShowed("e1_inter_showed"),
    InterFailToShow("e1_inter_fail_to_show"),
    InterLoadSuccessShowFail("e1_inter_load_success_show_fail"),
    LoadNativeAdSuccess("e1_load_native_success"),
    LoadNativeAdFailFinal("e1_load_native_fail_final"),
    LoadRewardedAdSuccess("e1_load_rewarded_success"),
    LoadRewardedAdFailFinal("e1_load_rewarded_fail_final"),
    RewardedAdShowed("e1_rewarded_showed"),
    RewardedFailToShow("e1_rewarded_fail_to_show"),
    RewardedLoadSuccessShowFail("e1_rewarded_load_success_show_fail"),
    UserEarnedReward("e1_user_earned_reward"),
    OpenAdShowed("e1_open_ad_showed"),
    OpenAdFailToShow("e1_open_ad_fail_to_show"),
    OpenLoadSuccessShowFail("e1_open_load_success_show_fail"),
    /**
     * The two explain-prompt actions use the e2_ prefix, while every ad entry above uses e1_.
     */
    RewardedClickViewOnExplain("e2_rewarded_click_view_on_explain"),
    RewardedDeclineOnExplain("e2_rewarded_decline_on_explain"),
    ;

    public final String eventName;

    AnalyticsEvent(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Returns the fixed string given at construction, not the constant's name(). For example,
     * InterstitialAdShowed gives "e1_inter_showed".
     */
    @Override
    public String getEventName() {
        return eventName;
    }
}
