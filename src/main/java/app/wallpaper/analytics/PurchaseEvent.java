/*
 * Event names with the e0_iap_ prefix for in-app purchases. They cover viewing the VIP screen from
 * its various entry points, choosing monthly or yearly, clicking to start and successful
 * purchases.
 */
package app.wallpaper.analytics;

public enum PurchaseEvent implements AnalyticsEvent2 {
    PurchaseSuccess("e0_iap_purchase_success"),
    PurchaseClickStartTrial("e0_iap_purchase_click_start_trial"),
    E0PurchaseClickStart("e0_iap_purchase_click_start"),
    /**
     * Ends in an underscore, as do the monthly, yearly and yearly-sale success names and
     * E0IapClickVipFrom.
     */
    PurchaseClickTrialStartCase("e0_iap_purchase_click_start_case_"),
    PurchaseSuccessMonth("e0_iap_purchase_success_monthly_"),
    PurchaseSuccessYear("e0_iap_purchase_success_yearly_"),
    PurchaseChooseYearly("e0_iap_choose_yearly"),
    PurchaseSuccessYearlySale("e0_iap_purchase_success_year_sale_"),
    PurchaseChooseMonthly("e0_iap_choose_monthly"),
    E0IapViewVip("e0_iap_view_vip"),
    E0IapViewVipInviteExpire("e0_iap_view_vip_invite_expire"),
    E0IapViewVipInviteSaleIn("e0_iap_view_vip_noti_sale_in_app"),
    E0IapViewVipInviteSaleOut("e0_iap_view_vip_noti_sale_out_app"),
    E0IapViewVipTopBar("e0_iap_view_vip_top_bar"),
    E0IapViewVipBackDetail("e0_iap_view_vip_back_detail"),
    /**
     * Differs from E0IapViewVipBackDetail only by the _quit_in_2s suffix in the logged name.
     */
    E0IapViewVipBackDetailQuit2s("e0_iap_view_vip_back_detail_quit_in_2s"),
    E0IapClickVipFrom("e0_iap_click_vip_from_"),
    ;
    public final String eventName;

    PurchaseEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
