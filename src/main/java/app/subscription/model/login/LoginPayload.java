/*
 * Carries the four login values that Gson writes under the keys appId, mobileId, email and
 * packageName; the field appid differs in case from its key, so only the annotation sets the JSON
 * name. All four are set once by the constructor, since no setters exist, and equals compares them
 * with null-tolerant Objects.equals.
 */
package app.subscription.model.login;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class LoginPayload {

    @SerializedName("appId")
    private String appid;

    @SerializedName("mobileId")
    private String mobileId;

    @SerializedName("email")
    private String email;

    @SerializedName("packageName")
    private String packageName;

    public LoginPayload(String appid, String mobileId, String email, String packageName) {
        this.appid = appid;
        this.mobileId = mobileId;
        this.email = email;
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoginPayload)) return false;
        LoginPayload that = (LoginPayload) other;

        if (!Objects.equals(appid, that.appid)) return false;
        if (!Objects.equals(mobileId, that.mobileId)) return false;
        if (!Objects.equals(email, that.email)) return false;
        if (!Objects.equals(packageName, that.packageName)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in constructor order with multiplier 31; email alone may be null
        // here and then adds 0.
        int result = appid.hashCode();
        result = 31 * result + mobileId.hashCode();
        result = 31 * result + (email == null ? 0 : email.hashCode());
        result = 31 * result + packageName.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints the four fields in constructor order, using the Java field names rather than the
        // JSON keys.
        return "LoginPayload(" +
                "appid=" + appid +
                ", mobileId=" + mobileId +
                ", email=" + email +
                ", packageName=" + packageName +
                ")";
    }
}
