/*
 * Reacts to the Play Billing connection finishing: when both the setup result and the subscription
 * feature check pass CommonUtils.isZero, it starts an asynchronous SKU detail query for
 * ProductIds.skus in the manager's coroutine scope, then logs each subscription purchase the
 * client already knows about. The only shared state is the BillingManager's billingClient, which
 * must be assigned before setup completes. A disconnection is only logged.
 */
package app.billing;

import app.util.CommonUtils;
import app.common.ProductIds;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.Objects;

import kotlin.collections.ArraysKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import timber.log.Timber;

public final class BillingConnectionListener implements BillingClientStateListener {

    /**
     * Owner of the billingClient and the coroutine scope; the client is read again from here at
     * each step rather than kept in a local.
     */
    public final BillingManager manager;

    @Override
    public void onBillingSetupFinished(BillingResult p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");

        // A setup result rejected by CommonUtils.isZero ends the callback silently, with no retry
        // and no listener notification.
        if (CommonUtils.isZero(p0)) {
            BillingClient client = this.manager.billingClient;
            // An unassigned billingClient raises UninitializedPropertyAccessException; the throw
            // null after it is never reached.
            if (client == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            if (client.isReady()) {
                Timber.d("Connect success");
                BillingClient client2 = this.manager.billingClient;
                if (client2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
                // Subscription support check
                BillingResult subscriptionsResult = client2.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
                Intrinsics.checkNotNullExpressionValue(subscriptionsResult, "billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)");
                // Without subscription support neither the SKU query nor the purchase log runs.
                if (CommonUtils.isZero(subscriptionsResult)) {
                    BillingManager billingManager = this.manager;
                    List<String> skuList = ArraysKt.asList(ProductIds.skus);
                    Objects.requireNonNull(billingManager);
                    Intrinsics.checkNotNullParameter(skuList, "skuList");
                    // The launched coroutine is not awaited, so the purchase query below can run
                    // before any SKU details arrive.
                    BuildersKt.launch(billingManager.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> QuerySkuDetailsLambdaKt.querySkuDetailsLambda(skuList, billingManager, continuation));
                    BillingClient client3 = this.manager.billingClient;
                    if (client3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                    // Purchase query for subscriptions
                    Purchase.PurchasesResult result = client3.queryPurchases(BillingClient.SkuType.SUBS);
                    Intrinsics.checkNotNullExpressionValue(result, "billingClient.queryPurchases(BillingClient.SkuType.SUBS)");
                    Iterable<Purchase> iterable = result.getPurchasesList();
                    // A failed query has a null purchasesList, so nothing is logged for it.
                    if (iterable != null) {
                        for (Purchase purchase : iterable) {
                            // Each entry holds the token, order id and purchase time separated by
                            // spaces, then the raw purchase JSON on a new line.
                            Timber.d(new StringBuilder("Purchase token: ").append(purchase.getPurchaseToken()).append(' ').append(purchase.getOrderId()).append(' ').append(purchase.getPurchaseTime()).append(" \n").append(purchase.getOriginalJson()).toString());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // No reconnect is attempted here; the event is only logged.
        Timber.d("Disconnected");
    }

    public BillingConnectionListener(BillingManager billingManager) {
        this.manager = billingManager;
    }
}
