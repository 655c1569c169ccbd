package app.dialog2;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import app.util.CommonUtils;
import app.billing.BillingManager;

import b.d.a.a.s_2;
import b.d.a.a.x;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.tp.inappbilling.ui.IAPActivity;
import com.tp.inappbilling.ui.LoadingController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts a purchase of the selected plan. It shows the loading dialog, picks the product id,
 * builds the flow parameters, launches the billing flow and routes the outcome to
 * PurchaseCallbacks.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final IAPActivity activity;

    @Override
    public final void onClick(View view) {
        IAPActivity iapActivity = this.activity;
        String skuId;
        int i = IAPActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(iapActivity, "this$0");
        // Both events are logged on every tap, whether or not a trial is offered.
        iapActivity.skuList.add("e0_iap_purchase_click_start");
        iapActivity.skuList.add("e0_iap_purchase_click_start_trial");
        LoadingController loadingController = iapActivity.loadingController;
        if (loadingController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingController");
            throw null;
        }
        // The dialog is created once and then reused. The showing flag keeps rapid taps from
        // stacking a second dialog.
        if (loadingController.enabled && !loadingController.showing) {
            loadingController.showing = true;
            if (loadingController.dialog == null) {
                loadingController.dialog = new LoadingDialog(loadingController.context);
            }
            Dialog dialog = loadingController.dialog;
            if (dialog != null) {
                dialog.show();
            }
        }
        BillingManager billingManager = BillingManager.instance;
        // Throws a checked Exception without declaring it, so callers see it as unchecked.
        if (billingManager == null) {
            // checked exception thrown without being declared
            throw sneakyThrow(new Exception("BillingManager has not initialized yet"));
        }
        Intrinsics.checkNotNull(billingManager);
        // Any period other than MONTHLY, including YEARLY, buys the yearly product.
        if (iapActivity.selectedPeriod.q == IAPActivity.BillingPeriod.MONTHLY) {
            // user has selected month
            skuId = "com.tp.produce.one_month";
        } else {
            skuId = "com.tp.produce.one_year";
        }

        PurchaseCallbacks purchaseCallbacks = new PurchaseCallbacks(iapActivity);
        Intrinsics.checkNotNullParameter(iapActivity, "activity");
        Intrinsics.checkNotNullParameter(skuId, "sku");
        Intrinsics.checkNotNullParameter(purchaseCallbacks, "onBuyResultListener");
        HashMap<String, SkuDetails> hashMap = billingManager.skuDetailsMap.d();
        SkuDetails skuDetails;
        if (hashMap == null) {
            skuDetails = null;
        } else {
            skuDetails = hashMap.get(skuId);
        }
        // If the map or its entry for skuId is absent, no flow starts and no callback runs.
        if (skuDetails != null) {
            ArrayList<SkuDetails> list = new ArrayList<>();
            list.add(skuDetails);
            // With a single freshly added item, the empty and null checks always pass and the size
            // check below skips the type and package checks.
            if (list.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            int listSize = list.size();
            for (int index = 0; index < listSize; index++) {
                if (list.get(index) == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }
            if (list.size() > 1) {
                SkuDetails first = list.get(0);
                String firstType = first.b();
                int typeCount = list.size();
                for (int index = 0; index < typeCount; index++) {
                    SkuDetails other = list.get(index);
                    // Items of type play_pass_subs are exempt. All other items must match the
                    // first item's b() and c() values.
                    if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                            && !firstType.equals(other.b())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                String firstPackage = first.c();
                int packageCount = list.size();
                for (int index = 0; index < packageCount; index++) {
                    SkuDetails other = list.get(index);
                    if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                            && !firstPackage.equals(other.c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }

            b.d.a.a.e flowParams = new b.d.a.a.e();
            // a is true only when the first item's c() is non-empty. Every other field starts at
            // its empty default.
            flowParams.a = !list.get(0).c().isEmpty();
            flowParams.b = null;
            flowParams.d = null;
            flowParams.c = null;
            flowParams.e = 0;
            flowParams.f = list;
            flowParams.g = false;
            Intrinsics.checkNotNullExpressionValue(flowParams, "newBuilder()\n            .setSkuDetails(skuItem)\n            .build()");
            b.d.a.a.a client = billingManager.billingClient;
            if (client == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            b.d.a.a.b_2 clientImpl = (b.d.a.a.b_2) client;
            b.d.a.a.f result;
            // leaving "reported" passes the result to the client; leaving "done" skips that
            done:
            {
                reported:
                {
                    disconnected:
                    {
                        if (clientImpl.a()) {
                            ArrayList<SkuDetails> skus = new ArrayList<>();
                            skus.addAll(flowParams.f);
                            SkuDetails firstSku = skus.get(0);
                            String skuType = firstSku.b();
                            if (skuType.equals("subs") && !clientImpl.h) {
                                b.h.b.d.h.j.a.f("BillingClient", "Current client doesn't support subscriptions.");
                                result = b.d.a.a.o_2.l;
                            } else if ((!flowParams.g && flowParams.b == null && flowParams.d == null && flowParams.e == 0 && !flowParams.a ? 0 : 1) != 0
                                    && !clientImpl.k) {
                                b.h.b.d.h.j.a.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                                result = b.d.a.a.o_2.f;
                            } else if (skus.size() <= 1 || clientImpl.r) {
                                String skuNames = "";
                                int index = 0;
                                // Joins the items with ", ": items X and Y give "X, Y", with no
                                // separator after the last item.
                                while (index < skus.size()) {
                                    StringBuilder sb = new StringBuilder(String.valueOf(skuNames).concat(String.valueOf(skus.get(index))));
                                    int next = index + 1;
                                    if (index < skus.size() - 1) {
                                        sb.append(", ");
                                    }
                                    skuNames = sb.toString();
                                    index = next;
                                }
                                // 41 is the length of "Constructing buy intent for " (28) plus ",
                                // item type: " (13). The capacity only presizes the builder.
                                b.h.b.d.h.j.a.e("BillingClient",
                                        new StringBuilder(String.valueOf(skuNames).length() + 41 + skuType.length())
                                                .append("Constructing buy intent for ").append(skuNames)
                                                .append(", item type: ").append(skuType).toString());
                                Handler handler;
                                Callable callable;
                                if (clientImpl.k) {
                                    boolean isOfferPersonalized = clientImpl.m;
                                    boolean subscriptionUpdateSupported = clientImpl.s;
                                    Bundle bundle = new Bundle();
                                    // Optional keys are added only when their value is set, so the
                                    // bundle carries no empty entries.
                                    bundle.putString("playBillingLibraryVersion", clientImpl.b_5);
                                    int prorationMode = flowParams.e;
                                    if (prorationMode != 0) {
                                        bundle.putInt("prorationMode", prorationMode);
                                    }
                                    if (!TextUtils.isEmpty(flowParams.b)) {
                                        bundle.putString("accountId", flowParams.b);
                                    }
                                    if (!TextUtils.isEmpty(flowParams.d)) {
                                        bundle.putString("obfuscatedProfileId", flowParams.d);
                                    }
                                    if (flowParams.g) {
                                        bundle.putBoolean("vr", true);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                    }
                                    if (!TextUtils.isEmpty(flowParams.c)) {
                                        bundle.putString("oldSkuPurchaseToken", flowParams.c);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("paymentsPurchaseParams", null);
                                    }
                                    // Pending purchases are enabled only when both m and s are
                                    // set.
                                    if (isOfferPersonalized && subscriptionUpdateSupported) {
                                        bundle.putBoolean("enablePendingPurchases", true);
                                    }
                                    // The last four lists are parallel: entry i in each belongs to
                                    // skus.get(i). Every item therefore adds to each of them, even
                                    // when its value is empty.
                                    ArrayList<String> detailsTokens = new ArrayList<>();
                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                    ArrayList<String> offerIds = new ArrayList<>();
                                    ArrayList<Integer> offerTypes = new ArrayList<>();
                                    ArrayList<String> docIds = new ArrayList<>();
                                    int size = skus.size();
                                    boolean hasOfferIdToken = false;
                                    boolean hasOfferId = false;
                                    int hasOfferType = 0;
                                    boolean hasDocId = false;
                                    for (int skuIndex = 0; skuIndex < size; skuIndex++) {
                                        SkuDetails sku = skus.get(skuIndex);
                                        if (!sku.b.optString("skuDetailsToken").isEmpty()) {
                                            detailsTokens.add(sku.b.optString("skuDetailsToken"));
                                        }
                                        String json = sku.a;
                                        String offerIdToken = "";
                                        try {
                                            // The token is read from a fresh parse of sku.a. A
                                            // parse failure leaves it as "".
                                            offerIdToken = new JSONObject(json).optString("offer_id_token");
                                        } catch (JSONException e) {
                                            // malformed details leave the token empty
                                        }
                                        String offerId = sku.b.optString("offer_id");
                                        int offerType = sku.b.optInt("offer_type");
                                        String docId = sku.b.optString("serializedDocid");
                                        offerIdTokens.add(offerIdToken);
                                        hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                        offerIds.add(offerId);
                                        hasOfferId |= !TextUtils.isEmpty(offerId);
                                        offerTypes.add(Integer.valueOf(offerType));
                                        hasOfferType |= offerType == 0 ? 0 : 1;
                                        hasDocId |= !TextUtils.isEmpty(docId);
                                        docIds.add(docId);
                                    }
                                    // Each list is sent only if at least one item gave it a
                                    // non-empty or non-zero value.
                                    if (!detailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                    }
                                    if (hasOfferIdToken) {
                                        // Offer id tokens need p. Without it the flow stops with
                                        // o_2.g, and that result is reported.
                                        if (!clientImpl.p) {
                                            result = b.d.a.a.o_2.g;
                                            break reported;
                                        }
                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    }
                                    if (hasOfferId) {
                                        bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                    }
                                    if (hasOfferType != 0) {
                                        bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                    }
                                    if (hasDocId) {
                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds);
                                    }
                                    boolean hasPackageName;
                                    if (!TextUtils.isEmpty(firstSku.c())) {
                                        bundle.putString("skuPackageName", firstSku.c());
                                        hasPackageName = true;
                                    } else {
                                        hasPackageName = false;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("accountName", null);
                                    }
                                    // The first item travels separately. The remaining items go as
                                    // additionalSkus and additionalSkuTypes, in the same order.
                                    if (skus.size() > 1) {
                                        ArrayList<String> additionalSkus = new ArrayList<>(skus.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skus.size() - 1);
                                        for (int skuIndex = 1; skuIndex < skus.size(); skuIndex++) {
                                            additionalSkus.add(skus.get(skuIndex).a());
                                            additionalSkuTypes.add(skus.get(skuIndex).b());
                                        }
                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                    // The proxy package comes from this activity's launch intent.
                                    // Its version falls back to "package not found" when the
                                    // package is not installed.
                                    if (!TextUtils.isEmpty(iapActivity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                        String stringExtra = iapActivity.getIntent().getStringExtra("PROXY_PACKAGE");
                                        bundle.putString("proxyPackage", stringExtra);
                                        try {
                                            bundle.putString("proxyPackageVersion", clientImpl.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException unused) {
                                            bundle.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    // The first matching condition wins: 15 needs q and a package
                                    // name, then 9 for m, then 7 for g, otherwise 6.
                                    int requestType = clientImpl.q && hasPackageName ? 15 : clientImpl.m ? 9 : flowParams.g ? 7 : 6;
                                    callable = new x(clientImpl, requestType, firstSku, skuType, flowParams, bundle);
                                    handler = clientImpl.c;
                                } else {
                                    // Without k the bundle is not built; only the item and its
                                    // type go to the request.
                                    callable = new s_2(clientImpl, firstSku, skuType);
                                    handler = clientImpl.c;
                                }
                                // 5000 ms bounds both the task and the wait below.
                                Future future = clientImpl.d(callable, 5000L, null, handler);
                                try {
                                    Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    int responseCode = b.h.b.d.h.j.a.a(response, "BillingClient");
                                    b.h.b.d.h.j.a.d(response, "BillingClient");
                                    // A non-zero code is reported here, and the later report is
                                    // skipped, so c() receives it exactly once.
                                    if (responseCode != 0) {
                                        b.h.b.d.h.j.a.f("BillingClient", new StringBuilder(52).append("Unable to buy item, Error response code: ").append(responseCode).toString());
                                        result = new b.d.a.a.f();
                                        result.a = responseCode;
                                        clientImpl.c(result);
                                        break done;
                                    }
                                    // On success the returned BUY_INTENT is handed to
                                    // ProxyBillingActivity. The outcome of the purchase itself is
                                    // not known at this point.
                                    Intent intent = new Intent(iapActivity, ProxyBillingActivity.class);
                                    intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                    iapActivity.startActivity(intent);
                                } catch (TimeoutException | CancellationException e) {
                                    // 68 is the length of the fixed text around skuNames.
                                    // "Exception" is one letter longer, which gives 69 below.
                                    b.h.b.d.h.j.a.f("BillingClient", new StringBuilder(String.valueOf(skuNames).length() + 68).append("Time out while launching billing flow: ; for sku: ").append(skuNames).append("; try to reconnect").toString());
                                    result = b.d.a.a.o_2.k;
                                    break reported;
                                } catch (Exception e) {
                                    b.h.b.d.h.j.a.f("BillingClient", new StringBuilder(String.valueOf(skuNames).length() + 69).append("Exception while launching billing flow: ; for sku: ").append(skuNames).append("; try to reconnect").toString());
                                    // Any other exception leaves through disconnected and yields
                                    // o_2.j, the same as when a() is false.
                                    break disconnected;
                                }
                                // A launched flow yields o_2.i and skips the report.
                                result = b.d.a.a.o_2.i;
                                break done;
                            } else {
                                b.h.b.d.h.j.a.f("BillingClient", "Current client doesn't support multi-item purchases.");
                                result = b.d.a.a.o_2.m;
                            }
                            break reported;
                        }
                    }
                    result = b.d.a.a.o_2.j;
                }
                // Every path except a non-zero response code and a successful launch reports its
                // result here.
                clientImpl.c(result);
            }
            Intrinsics.checkNotNullExpressionValue(result, "billingClient.launchBillingFlow(activity, params)");
            // On success the callbacks become the manager's listener and the loading dialog is
            // hidden. pendingPurchaseToken receives the product id skuId.
            if (CommonUtils.isZero(result)) {
                billingManager.listener = purchaseCallbacks;
                purchaseCallbacks.hideLoading();
                billingManager.pendingPurchaseToken = skuId;
                return;
            }
            // On failure, result.a is passed with an empty message, and the manager's listener is
            // left unchanged.
            purchaseCallbacks.onError(result.a, "");
        }
    }

    public PurchaseClickListener(IAPActivity activity) {
        this.activity = activity;
    }

    /**
     * T is inferred as RuntimeException at the call site, so the checked exception needs no throws
     * clause. The method never returns; the return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
