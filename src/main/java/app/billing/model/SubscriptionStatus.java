package app.billing.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "subscriptions")
public final class SubscriptionStatus {
    /**
     * With autoGenerate, Room treats a key of 0 as unset and assigns a new one on insert; this is
     * why fromUserSubscription passes 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int primaryKey;
    /**
     * Left null in rows built by fromUserSubscription.
     */
    public String subscriptionStatusJson;
    public boolean isLocalPurchase;
    public String email;
    public String sku;
    public String purchaseToken;
    public boolean isEntitlementActive;
    public boolean willRenew;
    /**
     * Holds 0 when the server gave no end time.
     */
    public long activeUntilMillisec;
    public boolean isFreeTrial;
    public boolean isGracePeriod;
    public boolean isAccountHold;
    public boolean isPaused;
    public long autoResumeTimeMillis;

    /**
     * userSubscription must be non-null. sku and purchaseToken pass straight into the constructor,
     * and the flags are filled in afterwards. email, the JSON text, grace period, account hold and
     * paused all keep their constructor defaults of null or false.
     */
    public static final SubscriptionStatus fromUserSubscription(UserSubscription userSubscription) {
        SubscriptionStatus status = new SubscriptionStatus(0, null, false, null, userSubscription.getSku(),
                userSubscription.getPurchaseToken(), false, false, 0L, false, false, false, false, 0L);
        // Rows built from server data are marked as not local purchases.
        status.isLocalPurchase = false;
        status.isEntitlementActive = userSubscription.isEntitlementActive();
        Boolean willRenew = userSubscription.getWillRenew();
        // A null willRenew becomes false, so an unknown renewal state reads as not renewing.
        status.willRenew = willRenew == null ? false : willRenew.booleanValue();
        Long activeUntil = userSubscription.getActiveUntilMillisec();
        // A null end time becomes 0 rather than staying absent.
        status.activeUntilMillisec = activeUntil == null ? 0L : activeUntil.longValue();
        // payment state 2 marks a free trial
        Integer paymentState = userSubscription.getPaymentState();
        // A null or any other value gives false; for example, paymentState 1 leaves isFreeTrial
        // false.
        status.isFreeTrial = paymentState != null && paymentState.intValue() == 2;
        Long autoResume = userSubscription.getAutoResumeTimeMillis();
        // A null resume time becomes 0, the same value used when the subscription is not paused.
        status.autoResumeTimeMillis = autoResume != null ? autoResume.longValue() : 0L;
        return status;
    }

    public SubscriptionStatus(int primaryKey, String subscriptionStatusJson, boolean isLocalPurchase, String email,
            String sku, String purchaseToken, boolean isEntitlementActive, boolean willRenew,
            long activeUntilMillisec, boolean isFreeTrial, boolean isGracePeriod, boolean isAccountHold,
            boolean isPaused, long autoResumeTimeMillis) {
        this.primaryKey = primaryKey;
        this.subscriptionStatusJson = subscriptionStatusJson;
        this.isLocalPurchase = isLocalPurchase;
        this.email = email;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.isEntitlementActive = isEntitlementActive;
        this.willRenew = willRenew;
        this.activeUntilMillisec = activeUntilMillisec;
        this.isFreeTrial = isFreeTrial;
        this.isGracePeriod = isGracePeriod;
        this.isAccountHold = isAccountHold;
        this.isPaused = isPaused;
        this.autoResumeTimeMillis = autoResumeTimeMillis;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionStatus)) {
            return false;
        }
        SubscriptionStatus other = (SubscriptionStatus) obj;
        // Strings are compared through Intrinsics.areEqual, which allows nulls, and every
        // primitive field is compared by value.
        return this.primaryKey == other.primaryKey && Intrinsics.areEqual(this.subscriptionStatusJson, other.subscriptionStatusJson) && this.isLocalPurchase == other.isLocalPurchase && Intrinsics.areEqual(this.email, other.email) && Intrinsics.areEqual(this.sku, other.sku) && Intrinsics.areEqual(this.purchaseToken, other.purchaseToken) && this.isEntitlementActive == other.isEntitlementActive && this.willRenew == other.willRenew && this.activeUntilMillisec == other.activeUntilMillisec && this.isFreeTrial == other.isFreeTrial && this.isGracePeriod == other.isGracePeriod && this.isAccountHold == other.isAccountHold && this.isPaused == other.isPaused && this.autoResumeTimeMillis == other.autoResumeTimeMillis;
    }

    public int hashCode() {
        // Requires sku and purchaseToken to be non-null, while the two nullable strings add 0 when
        // null. Each boolean adds 1 or 0, and the running total is multiplied by 31 after every
        // field.
        int afterPrimaryKey = this.primaryKey * 31;
        String json = this.subscriptionStatusJson;
        int afterJson = (afterPrimaryKey + (json == null ? 0 : json.hashCode())) * 31;
        int afterLocalPurchase = (afterJson + (this.isLocalPurchase ? 1 : 0)) * 31;
        String email = this.email;
        int afterEmail = (afterLocalPurchase + (email != null ? email.hashCode() : 0)) * 31;
        int afterSku = (afterEmail + this.sku.hashCode()) * 31;
        int afterPurchaseToken = (afterSku + this.purchaseToken.hashCode()) * 31;
        int afterEntitlement = (afterPurchaseToken + (this.isEntitlementActive ? 1 : 0)) * 31;
        int afterWillRenew = (afterEntitlement + (this.willRenew ? 1 : 0)) * 31;
        // Long.hashCode(v) equals (int)(v ^ (v >>> 32)); an activeUntilMillisec of 5 adds 5, and
        // larger values fold their high 32 bits into the low ones.
        int afterActiveUntil = (Long.hashCode(this.activeUntilMillisec) + afterWillRenew) * 31;
        int afterFreeTrial = (afterActiveUntil + (this.isFreeTrial ? 1 : 0)) * 31;
        int afterGracePeriod = (afterFreeTrial + (this.isGracePeriod ? 1 : 0)) * 31;
        int afterAccountHold = (afterGracePeriod + (this.isAccountHold ? 1 : 0)) * 31;
        int afterPaused = (afterAccountHold + (this.isPaused ? 1 : 0)) * 31;
        // The last field is added without a further multiply by 31.
        return Long.hashCode(this.autoResumeTimeMillis) + afterPaused;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SubscriptionStatus(");
        sb.append("primaryKey=");
        sb.append(this.primaryKey);
        sb.append(", ");
        sb.append("subscriptionStatusJson=");
        sb.append(this.subscriptionStatusJson);
        sb.append(", ");
        sb.append("isLocalPurchase=");
        sb.append(this.isLocalPurchase);
        sb.append(", ");
        sb.append("email=");
        sb.append(this.email);
        sb.append(", ");
        sb.append("sku=");
        sb.append(this.sku);
        sb.append(", ");
        sb.append("purchaseToken=");
        sb.append(this.purchaseToken);
        sb.append(", ");
        sb.append("isEntitlementActive=");
        sb.append(this.isEntitlementActive);
        sb.append(", ");
        sb.append("willRenew=");
        sb.append(this.willRenew);
        sb.append(", ");
        sb.append("activeUntilMillisec=");
        sb.append(this.activeUntilMillisec);
        sb.append(", ");
        sb.append("isFreeTrial=");
        sb.append(this.isFreeTrial);
        sb.append(", ");
        sb.append("isGracePeriod=");
        sb.append(this.isGracePeriod);
        sb.append(", ");
        sb.append("isAccountHold=");
        sb.append(this.isAccountHold);
        sb.append(", ");
        sb.append("isPaused=");
        sb.append(this.isPaused);
        sb.append(", ");
        sb.append("autoResumeTimeMillis=");
        sb.append(this.autoResumeTimeMillis);
        sb.append(')');
        return sb.toString();
    }
}
