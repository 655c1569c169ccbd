package app.dialog2;

import android.view.View;

import com.tp.inappbilling.ui.IAPActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the yearly plan option. It logs the choice to skuList and selects the YEARLY
 * period.
 */
public final class YearlyClickListener implements View.OnClickListener {
    public final IAPActivity activity;

    @Override
    public final void onClick(View view) {
        IAPActivity activity = this.activity;
        int i = IAPActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.skuList.add("e0_iap_choose_yearly");
        j.l.h_2 periodViewModel = activity.selectedPeriod;
        IAPActivity.BillingPeriod billingPeriod = IAPActivity.BillingPeriod.YEARLY;
        // Only a change assigns q and calls b(), so repeated taps on the plan that is already
        // selected stop here.
        if (billingPeriod != periodViewModel.q) {
            periodViewModel.q = billingPeriod;
            periodViewModel.b();
        }
    }

    public YearlyClickListener(IAPActivity activity) {
        this.activity = activity;
    }
}
