/*
 * Holds one subscription record read from JSON by Gson, with each field bound by its
 * SerializedName key. Every field starts at a non-null default of zero, false or empty text, and
 * Gson builds the object through the implicit no-argument constructor, so a key missing from the
 * JSON keeps that default. There are no setters: the plain getters and a second set named for
 * SubscriptionStatus read the same fields, and equals, hashCode and toString cover all sixteen
 * fields.
 */
package app.billing.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class UserSubscription {
    /**
     * user id
     */
    @SerializedName("userId")
    private Long userId = 0L;

    @SerializedName("orderId")
    private String orderId = "";

    @SerializedName("skuId")
    private String skuId = "";

    @SerializedName("packageName")
    private String packageName = "";

    @SerializedName("priceCurrencyCode")
    private String priceCurrencyCode = "";

    @SerializedName("linkedPurchaseToken")
    private String linkedPurchaseToken = "";


    @SerializedName("purchaseToken")
    private String purchaseToken = "";

    /**
     * Numeric state kept exactly as received; nothing in this class interprets its values.
     */
    @SerializedName("acknowledgementState")
    private Integer acknowledgementState = 0;

    /**
     * in milliseconds
     */
    @SerializedName("startTimeMillis")
    private Long startTimeMillis = 0L;

    /**
     * in milliseconds
     */
    @SerializedName("expiryTimeMillis")
    private Long expiryTimeMillis = 0L;

    /**
     * in milliseconds
     */
    @SerializedName("autoResumeTimeMillis")
    private Long autoResumeTimeMillis = 0L;

    @SerializedName("autoRenewing")
    private Boolean autoRenewing = false;

    /**
     * Also an uninterpreted code, compared and hashed like the other boxed fields.
     */
    @SerializedName("paymentState")
    private Integer paymentState = 0;

    @SerializedName("cancelReason")
    private String cancelReason = "";

    /**
     * Part of equality, so two records that differ only in this snapshot time are not equal.
     */
    @SerializedName("currentTimeMillis")
    private Long currentTimeMillis = 0L;

    /**
     * Primitive, unlike every other field here, so it cannot be null; equals compares it with !=
     * and hashCode adds 1 or 0 for it.
     */
    @SerializedName("isVIP")
    private boolean isVIP = false;


    public final Boolean getAutoRenewing() {
        return autoRenewing;
    }

    public final Long getAutoResumeTimeMillis() {
        return autoResumeTimeMillis;
    }

    /**
     * Expiry in milliseconds; stays 0 when the JSON lacks the key.
     */
    public final Long getExpiryTimeMillis() {
        return expiryTimeMillis;
    }

    public final Integer getPaymentState() {
        return paymentState;
    }

    public final String getPurchaseToken() {
        return purchaseToken;
    }


    public final String getSkuId() {
        return skuId;
    }

    public final boolean isVIP() {
        return isVIP;
    }

    /** The names SubscriptionStatus reads: sku, entitlement (VIP), renewal and the active-until time. */
    public final String getSku() {
        return skuId;
    }

    /**
     * Same value as isVIP(), so the two can never disagree.
     */
    public final boolean isEntitlementActive() {
        return isVIP;
    }

    /**
     * Same value as getAutoRenewing(), boxed as stored.
     */
    public final Boolean getWillRenew() {
        return autoRenewing;
    }

    /**
     * Returns expiryTimeMillis unchanged, still a millisecond count.
     */
    public final Long getActiveUntilMillisec() {
        return expiryTimeMillis;
    }


    @Override
    public boolean equals(Object other) {
        // Identity short-circuits first; instanceof also rejects a null argument, and each field
        // is then compared with Objects.equals, so two nulls count as equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserSubscription)) {
            return false;
        }
        UserSubscription that = (UserSubscription) other;

        // Checks run in declaration order and stop at the first difference.
        if (!Objects.equals(userId, that.userId)) return false;
        if (!Objects.equals(orderId, that.orderId)) return false;
        if (!Objects.equals(skuId, that.skuId)) return false;
        if (!Objects.equals(packageName, that.packageName)) return false;
        if (!Objects.equals(priceCurrencyCode, that.priceCurrencyCode)) return false;
        if (!Objects.equals(linkedPurchaseToken, that.linkedPurchaseToken)) return false;
        if (!Objects.equals(purchaseToken, that.purchaseToken)) return false;
        if (!Objects.equals(acknowledgementState, that.acknowledgementState)) return false;
        if (!Objects.equals(startTimeMillis, that.startTimeMillis)) return false;
        if (!Objects.equals(expiryTimeMillis, that.expiryTimeMillis)) return false;
        if (!Objects.equals(autoResumeTimeMillis, that.autoResumeTimeMillis)) return false;
        if (!Objects.equals(autoRenewing, that.autoRenewing)) return false;
        if (!Objects.equals(paymentState, that.paymentState)) return false;
        if (!Objects.equals(cancelReason, that.cancelReason)) return false;
        if (!Objects.equals(currentTimeMillis, that.currentTimeMillis)) return false;
        if (isVIP != that.isVIP) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order equals checks them: each step multiplies the running value
        // by 31 and adds the next hash, and a field checked for null adds 0. For an object left at
        // its defaults every term is 0 until autoRenewing adds Boolean.FALSE's hash 1237, and the
        // four later steps turn that into 1142395477.
        int result = userId == null ? 0 : userId.hashCode();
        result = 31 * result + (orderId == null ? 0 : orderId.hashCode());
        result = 31 * result + skuId.hashCode();
        result = 31 * result + (packageName == null ? 0 : packageName.hashCode());
        result = 31 * result + (priceCurrencyCode == null ? 0 : priceCurrencyCode.hashCode());
        result = 31 * result + (linkedPurchaseToken == null ? 0 : linkedPurchaseToken.hashCode());
        result = 31 * result + purchaseToken.hashCode();
        result = 31 * result + (acknowledgementState == null ? 0 : acknowledgementState.hashCode());
        result = 31 * result + (startTimeMillis == null ? 0 : startTimeMillis.hashCode());
        result = 31 * result + (expiryTimeMillis == null ? 0 : expiryTimeMillis.hashCode());
        result = 31 * result + (autoResumeTimeMillis == null ? 0 : autoResumeTimeMillis.hashCode());
        result = 31 * result + (autoRenewing == null ? 0 : autoRenewing.hashCode());
        result = 31 * result + (paymentState == null ? 0 : paymentState.hashCode());
        result = 31 * result + (cancelReason == null ? 0 : cancelReason.hashCode());
        result = 31 * result + (currentTimeMillis == null ? 0 : currentTimeMillis.hashCode());
        result = 31 * result + (isVIP ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists all sixteen fields in declaration order as key=value pairs inside
        // UserSubscription(...); a null field prints as null.
        return "UserSubscription(" +
                "userId=" + userId + ", orderId=" + orderId +
                ", skuId=" + skuId + ", packageName=" + packageName +
                ", priceCurrencyCode=" + priceCurrencyCode +
                ", linkedPurchaseToken=" + linkedPurchaseToken +
                ", purchaseToken=" + purchaseToken +
                ", acknowledgementState=" + acknowledgementState +
                ", startTimeMillis=" + startTimeMillis + ", expiryTimeMillis=" + expiryTimeMillis +
                ", autoResumeTimeMillis=" + autoResumeTimeMillis + ", autoRenewing=" + autoRenewing +
                ", paymentState=" + paymentState + ", cancelReason=" + cancelReason +
                ", currentTimeMillis=" + currentTimeMillis +
                ", isVIP=" + isVIP +
                ")";
    }
}
