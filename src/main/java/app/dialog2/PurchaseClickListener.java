/*
 * Starts a subscription purchase on a tap. It appends two fixed strings to the activity's skuList,
 * shows the shared loading dialog, picks the monthly or yearly product id from selectedPeriod,
 * finds that id's SkuDetails in BillingManager's cached map and launches the billing flow from the
 * activity. A launch result that CommonUtils.isZero accepts makes a new PurchaseCallbacks the
 * manager's listener; any other result goes to that object's onError. BillingManager.instance and
 * the activity's loadingController must be set before the first tap.
 */
package app.dialog2;

import android.app.Dialog;
import android.view.View;

import app.util.CommonUtils;
import app.billing.BillingManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.tp.inappbilling.ui.IAPActivity;
import com.tp.inappbilling.ui.LoadingController;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseClickListener implements View.OnClickListener {
    public final IAPActivity activity;

    @Override
    public final void onClick(View view) {
        IAPActivity iapActivity = this.activity;
        String skuId;
        int i = IAPActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(iapActivity, "this$0");
        iapActivity.skuList.add("e0_iap_purchase_click_start");
        iapActivity.skuList.add("e0_iap_purchase_click_start_trial");
        LoadingController loadingController = iapActivity.loadingController;
        if (loadingController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingController");
            throw null;
        }
        // The dialog is shown only when the controller is active and not already showing it.
        // dialogShowing is set before show, so a second tap does not show it again, and the dialog
        // is built once and then reused.
        if (loadingController.active && !loadingController.dialogShowing) {
            loadingController.dialogShowing = true;
            if (loadingController.dialog == null) {
                loadingController.dialog = new LoadingDialog(loadingController.appContext);
            }
            Dialog dialog = loadingController.dialog;
            if (dialog != null) {
                dialog.show();
            }
        }
        BillingManager billingManager = BillingManager.instance;
        if (billingManager == null) {
            // checked exception thrown without being declared
            throw sneakyThrow(new Exception("BillingManager has not initialized yet"));
        }
        Intrinsics.checkNotNull(billingManager);
        // Any period other than MONTHLY, including an unset null, buys the yearly product.
        if (iapActivity.selectedPeriod.get() == IAPActivity.BillingPeriod.MONTHLY) {
            // user has selected month
            skuId = "com.tp.produce.one_month";
        } else {
            skuId = "com.tp.produce.one_year";
        }

        PurchaseCallbacks purchaseCallbacks = new PurchaseCallbacks(iapActivity);
        Intrinsics.checkNotNullParameter(iapActivity, "activity");
        Intrinsics.checkNotNullParameter(skuId, "sku");
        Intrinsics.checkNotNullParameter(purchaseCallbacks, "onBuyResultListener");
        // The map may not be loaded yet. A null map or a missing id leaves skuDetails null, and
        // the method then returns without launching a flow or calling any callback.
        HashMap<String, SkuDetails> hashMap = billingManager.getSkuDetailsMap().getValue();
        SkuDetails skuDetails;
        if (hashMap == null) {
            skuDetails = null;
        } else {
            skuDetails = hashMap.get(skuId);
        }
        if (skuDetails != null) {
            // Flow parameters for the one selected plan
            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
            Intrinsics.checkNotNullExpressionValue(flowParams, "newBuilder()\n            .setSkuDetails(skuItem)\n            .build()");
            BillingClient client = billingManager.billingClient;
            if (client == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            BillingResult result = client.launchBillingFlow(iapActivity, flowParams);
            Intrinsics.checkNotNullExpressionValue(result, "billingClient.launchBillingFlow(activity, params)");
            // The callbacks are registered on the manager only after an accepted launch, so later
            // purchase results reach this activity's PurchaseCallbacks; pendingPurchaseToken is
            // given the product id.
            if (CommonUtils.isZero(result)) {
                billingManager.listener = purchaseCallbacks;
                purchaseCallbacks.hideLoading();
                billingManager.pendingPurchaseToken = skuId;
                return;
            }
            // On failure, the response code is passed with an empty message, and the manager's listener is
            // left unchanged.
            purchaseCallbacks.onError(result.getResponseCode(), "");
        }
    }

    public PurchaseClickListener(IAPActivity activity) {
        this.activity = activity;
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast is unchecked after erasure,
     * so any Throwable escapes without a throws clause; the return type only lets callers write
     * throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
