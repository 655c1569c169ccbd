/*
 * Callback that receives the billing period of a completed purchase.
 */
package app.dialog2;

import com.tp.inappbilling.ui.IAPActivity.BillingPeriod;

public interface PurchaseListener {
    void onPurchased(BillingPeriod period);
}
