/*
 * Event names for the rating popup flow: showing the invite, the like, dislike or not-now answers,
 * a rating of one to five stars, the feedback form, and jumping to the Play Store.
 */
package app.wallpaper.analytics;

public enum RatePopupEvent implements AnalyticsEvent2 {
    ShowInviteRate("e2_rate_popup_invite_show"),
    ClickedLike("e2_rate_popup_invite_like"),
    ClickedDislike("e2_rate_popup_invite_dislike"),
    ClickedNotNow("e2_rate_popup_not_now"),
    E2RatePopupRate("e2_rate_popup_rate"),
    Rated1Star("e2_rate_popup_rate_1_star"),
    Rated2Star("e2_rate_popup_rate_2_star"),
    Rated3Star("e2_rate_popup_rate_3_star"),
    Rated4Star("e2_rate_popup_rate_4_star"),
    Rated5Star("e2_rate_popup_rate_5_star"),
    ShowFeedback("e2_rate_popup_feedback_show"),
    SubmitFeedback("e2_rate_popup_feedback_submit"),
    OpenStore("e2_rate_popup_jump_to_play_store"),
    ;

    public final String eventName;

    /**
     * Returns all 13 constants in declaration order, in a fresh array on each call. A new constant
     * must be added to the literal and to both counts of 13, or it is left out.
     */
    public static final RatePopupEvent[] getAllEvents() {
        RatePopupEvent[] ratePopupEventArr = new RatePopupEvent[13];
        System.arraycopy(new RatePopupEvent[]{ShowInviteRate, ClickedLike, ClickedDislike, ClickedNotNow, E2RatePopupRate, Rated1Star, Rated2Star, Rated3Star, Rated4Star, Rated5Star, ShowFeedback, SubmitFeedback, OpenStore}, 0, ratePopupEventArr, 0, 13);
        return ratePopupEventArr;
    }


    RatePopupEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
