/*
 * Event names with the e3_ prefix for notifications received and opened. They are split by
 * scheduled day (D1, D2, D4, D7) and the weekly repeat, with separate names for FCM messages and
 * for all-notification totals.
 */
package app.wallpaper.analytics;

public enum NotificationEvent implements AnalyticsEvent2 {
    DayOneNotificationReceived("e3_noti_receive_D1"),
    DayTwoNotificationReceived("e3_noti_receive_D2"),
    DayFourNotificationReceived("e3_noti_receive_D4"),
    DaySevenNotificationReceived("e3_noti_receive_D7"),
    WeeklyNotificationReceived("e3_noti_receive_repeat_each_week"),
    DayOneNotificationOpen("e3_noti_open_D1"),
    DayTwoNotificationOpen("e3_noti_open_D2"),
    DayFourNotificationOpen("e3_noti_open_D4"),
    DaySevenNotificationOpen("e3_noti_open_D7"),
    NotificationReceiveFcm("e3_noti_receive_fcm_"),
    NotificationReceiveAll("e3_noti_receive_all"),
    NotificationOpenAll("e3_noti_open_all"),
    E3NotificationReceive("e3_noti_receive"),
    E3NotificationOpen("e3_noti_open"),
    /**
     * Pairs with WeeklyNotificationReceived although it is declared last; declaration order
     * affects only ordinal() and values().
     */
    WeeklyNotificationOpen("e3_noti_open_repeat_each_week"),
    ;

    public final String eventName;

    NotificationEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
