/*
 * Request body sent to register a store subscription: Gson writes the seven fields under the JSON
 * keys named in their annotations. Values are fixed at construction, and only appId can be read
 * back through a getter. equals, hashCode and toString all cover the seven fields in constructor
 * order.
 */
package app.billing.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterSubsRequest {
    @SerializedName("appId")
    private String appId;
    @SerializedName("email")
    private String email;
    @SerializedName("mobileId")
    private String mobileId;
    @SerializedName("packageName")
    private String packageName;
    @SerializedName("purchaseToken")
    private String purchaseToken;
    @SerializedName("sku")
    private String sku;
    @SerializedName("token")
    private String token;

    /**
     * The parameters run token, appId, mobileId, purchaseToken, packageName, sku, email, which
     * differs from the field declaration order. Every parameter is a String, so swapped positional
     * arguments still compile and are sent under the wrong JSON keys.
     */
    public RegisterSubsRequest(String token, String appId, String mobileId, String purchaseToken,
            String packageName, String sku, String email) {
        this.token = token;
        this.appId = appId;
        this.mobileId = mobileId;
        this.purchaseToken = purchaseToken;
        this.packageName = packageName;
        this.sku = sku;
        this.email = email;
    }

    public final String getAppId() {
        return this.appId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegisterSubsRequest)) {
            return false;
        }
        RegisterSubsRequest other2 = (RegisterSubsRequest) other;
        // Every field goes through Intrinsics.areEqual, so a null on both sides counts as equal in
        // equals even where hashCode would not accept it.
        return Intrinsics.areEqual(this.token, other2.token) && Intrinsics.areEqual(this.appId, other2.appId) && Intrinsics.areEqual(this.mobileId, other2.mobileId) && Intrinsics.areEqual(this.purchaseToken, other2.purchaseToken) && Intrinsics.areEqual(this.packageName, other2.packageName) && Intrinsics.areEqual(this.sku, other2.sku) && Intrinsics.areEqual(this.email, other2.email);
    }

    public int hashCode() {
        // hashCode needs token, appId, mobileId, purchaseToken, packageName and sku to be
        // non-null; only email is allowed to be null.
        int afterToken = this.token.hashCode() * 31;
        int afterAppId = (afterToken + this.appId.hashCode()) * 31;
        int afterMobileId = (afterAppId + this.mobileId.hashCode()) * 31;
        int afterPurchaseToken = (afterMobileId + this.purchaseToken.hashCode()) * 31;
        int afterPackageName = (afterPurchaseToken + this.packageName.hashCode()) * 31;
        int afterSku = (afterPackageName + this.sku.hashCode()) * 31;
        String str = this.email;
        // With a null email, the result is just afterSku, the six-field total already multiplied
        // by 31.
        return afterSku + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RegisterSubsRequest(");
        sb.append("token=");
        sb.append(this.token);
        sb.append(", ");
        sb.append("appId=");
        sb.append(this.appId);
        sb.append(", ");
        sb.append("mobileId=");
        sb.append(this.mobileId);
        sb.append(", ");
        sb.append("purchaseToken=");
        sb.append(this.purchaseToken);
        sb.append(", ");
        sb.append("packageName=");
        sb.append(this.packageName);
        sb.append(", ");
        sb.append("sku=");
        sb.append(this.sku);
        sb.append(", ");
        sb.append("email=");
        sb.append(this.email);
        sb.append(')');
        return sb.toString();
    }
}
