/*
 * Billing listener bound to an IAPActivity. An error dismisses the loading dialog and closes the
 * activity. A cleared subscription also appends success event names, chosen by the selected
 * period, to the activity's skuList, tells the Application if it implements PurchaseListener, and
 * then finishes the activity.
 */
package app.dialog2;

import android.app.Application;
import android.view.View;

import app.billing.BillingManager.BillingListener;

import com.tp.inappbilling.ui.IAPActivity;
import com.tp.inappbilling.ui.IAPActivity.BillingPeriod;

public final class PurchaseCallbacks implements BillingListener {

    public final IAPActivity activity;

    public PurchaseCallbacks(IAPActivity activity){
        this.activity = activity;
    }

    public void hideLoading() {
        // INVISIBLE hides the root layout but keeps its layout space.
        activity.binding.rootLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onError(int code, String message) {
        activity.loadingController.dismissDialog();
        activity.finish();
    }

    @Override
    public void onSubscriptionCleared() {
        activity.loadingController.dismissDialog();
        activity.skuList.add("e0_iap_purchase_success");
        BillingPeriod period = activity.selectedPeriod.get();
        // Any period other than MONTHLY gets the yearly event name.
        activity.skuList.add(period == BillingPeriod.MONTHLY?"e0_iap_purchase_success_monthly_":"e0_iap_purchase_success_yearly_");
        Application app = activity.getApplication();
        if (app instanceof PurchaseListener)
            ((PurchaseListener) app).onPurchased(period);
        activity.finish();
    }
}
