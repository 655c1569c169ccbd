/*
 * Observes lists of in-app purchase event names and reports each one to analytics. Yearly and
 * monthly purchase-success events get the user type appended and also log a combined purchase
 * event with their period. The click-start event logs the selected plan and a case event, then
 * blanks itself. Choose-monthly and choose-yearly log events with parameters. Every name still
 * non-blank after its branch is sent as a raw event, and any exception is rethrown unchecked
 * through sneakyThrow.
 */
package app.ui.main;

import com.hd.hdvideo.wallpaper.ui.main.MainActivity;
import com.tp.inappbilling.ui.IAPActivity;

import app.config.AppConfig;
import app.wallpaper.analytics.AnalyticsTracker;
import app.wallpaper.analytics.EventReporter;
import app.billing.BillingManager;
import androidx.lifecycle.Observer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class IapEventConsumer implements Observer {
    public final MainActivity activity;

    public IapEventConsumer(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o) {
        try {
            MainActivity activity = this.activity;
            Iterable iterable = (List) o;
            // The user type enum's name serves as a parameter and, for purchase successes, as the
            // raw event suffix, e.g. "e0_iap_purchase_success_yearly_" followed by that name.
            String userType = AppConfig.Companion.getUserType().name();
            for (String event : (Iterable<String>) iterable) {
                boolean isYearlySuccess = Intrinsics.areEqual(event, "e0_iap_purchase_success_yearly_");
                // Defaults to month; only the yearly branch overwrites it, and the monthly-success
                // branch relies on this default.
                String period = "month";
                AnalyticsTracker tracker;
                String source;
                if (isYearlySuccess) {
                    event = Intrinsics.stringPlus(event, userType);
                    tracker = AnalyticsTracker.INSTANCE;
                    source = activity.iapSource;
                    period = "year";
                    AnalyticsTracker.logIapEvent(tracker, "e0_iap_purchase_success", period, userType, source, false, 16);
                } else if (!Intrinsics.areEqual(event, "e0_iap_purchase_success_monthly_")) {
                    if (Intrinsics.areEqual(event, "e0_iap_purchase_click_start")) {
                        BillingManager billingManager = BillingManager.instance;
                        if (billingManager == null) {
                            // Thrown when billing is not set up; the catch below rethrows it,
                            // ending this call and skipping any later events in the list.
                            throw new Exception("BillingManager has not initialized yet");
                        }
                        // Any plan other than MONTHLY is reported as year.
                        String plan = billingManager.getSelectedPlan() == IAPActivity.BillingPeriod.MONTHLY ? "month" : "year";
                        AnalyticsTracker.logIapEvent(AnalyticsTracker.INSTANCE, "e0_iap_purchase_click_start", plan, userType, activity.iapSource, false, 16);
                        String iapSource = activity.iapSource;
                        // Case-sensitive match: a source "home_down_1" yields case "down" and raw
                        // event e0_iap_purchase_click_start_case_down; any other source is used
                        // whole, and a blank one sends nothing.
                        String caseName = "down";
                        if (!StringsKt.contains(iapSource, "down", false)) {
                            caseName = activity.iapSource;
                        }
                        if (!StringsKt.isBlank(caseName)) {
                            EventReporter.instance.trackRawEvent(Intrinsics.stringPlus("e0_iap_purchase_click_start_case_", caseName));
                        }
                        // Already reported above, so the generic report below is skipped
                        event = "";
                    } else if (Intrinsics.areEqual(event, "e0_iap_choose_monthly")) {
                        AnalyticsTracker monthlyTracker = AnalyticsTracker.INSTANCE;
                        Pair[] params = new Pair[2];
                        params[0] = new Pair<>("usertype", userType);
                        // The sale-off state goes in as the iapui parameter next to the user type.
                        String iapUi = monthlyTracker.getSaleOffState();
                        params[1] = new Pair<>("iapui", iapUi);
                        monthlyTracker.logEventWithParams("e0_iap_choose_monthly", params);
                    } else if (Intrinsics.areEqual(event, "e0_iap_choose_yearly")) {
                        AnalyticsTracker.INSTANCE.logEventWithParams(event, new Pair<>("usertype", userType));
                    } else if (!Intrinsics.areEqual(event, "e0_iap_purchase_success")) {
                        Intrinsics.areEqual(event, "e0_iap_purchase_click_start_trial");
                    }
                } else {
                    // Monthly success path: the period stays at its month default.
                    event = Intrinsics.stringPlus(event, userType);
                    tracker = AnalyticsTracker.INSTANCE;
                    source = activity.iapSource;
                    AnalyticsTracker.logIapEvent(tracker, "e0_iap_purchase_success", period, userType, source, false, 16);
                }
                // Names from the choose branches and any unmatched names reach here unchanged and
                // are sent raw too.
                if (!StringsKt.isBlank(event)) {
                    EventReporter.instance.trackRawEvent(event);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates from onChanged unwrapped.
        throw (T) thrown;
    }
}
