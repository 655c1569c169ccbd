package app.dialog2;

import android.view.View;

import androidx.databinding.ObservableField;

import com.tp.inappbilling.ui.IAPActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the monthly plan option. It logs the choice to skuList and selects the MONTHLY
 * period.
 */
public final class MonthlyClickListener implements View.OnClickListener {
    public final IAPActivity activity;

    @Override
    public final void onClick(View view) {
        IAPActivity activity = this.activity;
        int i = IAPActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.skuList.add("e0_iap_choose_monthly");
        ObservableField<IAPActivity.BillingPeriod> periodViewModel = activity.selectedPeriod;
        IAPActivity.BillingPeriod billingPeriod = IAPActivity.BillingPeriod.MONTHLY;
        // Only a change sets the period and notifies, so repeated taps on the plan that is already
        // selected stop here.
        if (billingPeriod != periodViewModel.get()) {
            periodViewModel.set(billingPeriod);
        }
    }

    public MonthlyClickListener(IAPActivity activity) {
        this.activity = activity;
    }
}
