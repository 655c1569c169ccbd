package app.billing;

import android.text.TextUtils;

import app.util.CommonUtils;
import app.common.ProductIds;

import billing.support.logging.BillingLogger;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesTask;

import coroutines.support.CoroutineLauncher;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.internal.Intrinsics;

import logging.facade.Logger;

import merged.shared.util.CursorUtils;

import text.support.StringHelper;

/**
 * Runs startup once the billing connection is set up. It checks subscription support, starts the
 * SKU detail query, then logs any existing subscription purchases. Each step runs only if the one
 * before reports success.
 */
public final class BillingConnectionListener implements BillingClientStateListener {

    public final BillingManager manager;

    @Override
    public void onBillingSetupFinished(BillingResult p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");

        // isZero serves as the success test for a BillingResult. Any other setup result ends the
        // callback without logging.
        if (CommonUtils.isZero(p0)) {
            BillingClient client = this.manager.billingClient;
            // billingClient is initialized late. Reading it before assignment always throws
            // instead of going on with null.
            if (client == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            if (client.isReady()) {
                Logger.log("Connect success");
                BillingClient client2 = this.manager.billingClient;
                if (client2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
                // Subscription support check, done inline on the client implementation
                BillingClientImpl clientImpl = (BillingClientImpl) client2;
                BillingResult subscriptionsResult;
                // A dropped connection is checked before the cached support flag, so it reports
                // SERVICE_DISCONNECTED even where subscriptions are supported.
                if (!clientImpl.isReady()) {
                    subscriptionsResult = BillingResults.SERVICE_DISCONNECTED;
                } else if (clientImpl.subscriptionsSupported) {
                    subscriptionsResult = BillingResults.OK;
                } else {
                    subscriptionsResult = BillingResults.FEATURE_NOT_SUPPORTED;
                }
                Intrinsics.checkNotNullExpressionValue(subscriptionsResult, "billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)");
                if (CommonUtils.isZero(subscriptionsResult)) {
                    BillingManager billingManager = this.manager;
                    List<String> skuList = CursorUtils.listOf(ProductIds.skus);
                    Objects.requireNonNull(billingManager);
                    Intrinsics.checkNotNullParameter(skuList, "skuList");
                    // The SKU detail query is launched on the manager's scope and not awaited. The
                    // purchase query below runs whatever its outcome.
                    CoroutineLauncher.launch(billingManager.scope, null, 0, new QuerySkuDetailsLambda(skuList, billingManager, null), 3, null);
                    BillingClient client3 = this.manager.billingClient;
                    if (client3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                    // Purchase query for subscriptions, done inline with a 5 second timeout
                    BillingClientImpl clientImpl2 = (BillingClientImpl) client3;
                    Purchase.PurchasesResult result;
                    if (!clientImpl2.isReady()) {
                        result = new Purchase.PurchasesResult(BillingResults.SERVICE_DISCONNECTED, null);
                    } else if (TextUtils.isEmpty("subs")) {
                        BillingLogger.log("BillingClient", "Please provide a valid SKU type.");
                        result = new Purchase.PurchasesResult(BillingResults.INVALID_SKU_TYPE, null);
                    } else {
                        // The task and the wait share the 5000 ms limit. future.get blocks this
                        // callback thread until the result arrives or the limit passes.
                        Future future = clientImpl2.executeAsync(new QueryPurchasesTask(clientImpl2, "subs"), 5000L, null, clientImpl2.handler);
                        try {
                            result = (Purchase.PurchasesResult) future.get(5000L, TimeUnit.MILLISECONDS);
                        } catch (TimeoutException | CancellationException e) {
                            result = new Purchase.PurchasesResult(BillingResults.SERVICE_TIMEOUT, null);
                        } catch (Exception e) {
                            result = new Purchase.PurchasesResult(BillingResults.INTERNAL_ERROR, null);
                        }
                    }
                    Intrinsics.checkNotNullExpressionValue(result, "billingClient.queryPurchases(BillingClient.SkuType.SUBS)");
                    Iterable<Purchase> iterable = result.purchasesList;
                    // Every failure result built above has a null purchasesList, so nothing is
                    // logged for those.
                    if (iterable != null) {
                        for (Purchase purchase : iterable) {
                            // Logs the token, order ID, purchaseTime (0 when the key is absent,
                            // via optLong) and the raw JSON of each purchase.
                            Logger.log(StringHelper.newBuilder("Purchase token: ").append(purchase.getPurchaseToken()).append(' ').append(purchase.getOrderId()).append(' ').append(purchase.parsedJson.optLong("purchaseTime")).append(" \n").append(purchase.originalJson).toString());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Only logged. Nothing here reconnects.
        Logger.log("Disconnected");
    }

    public BillingConnectionListener(BillingManager billingManager) {
        this.manager = billingManager;
    }
}
