/*
 * Gson target for the billing server's JSON envelope: the keys data, dataError, message and status
 * fill the private fields by reflection. Callers read the values only through the getters, since
 * no constructor or setter is declared. The payload stays typed by T, while the error part stays a
 * raw JSON tree for the caller to interpret.
 */
package app.billing.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BaseResponse<T> {
    @SerializedName("data")
    private T data;
    @SerializedName("dataError")
    private JsonElement dataError;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private int status;

    public final T getData() {
        return this.data;
    }

    /**
     * A JsonElement can be an object, array, primitive or JSON null, so the error shape is not
     * fixed by this class.
     */
    public final JsonElement getDataError() {
        return this.dataError;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getStatus() {
        return this.status;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaseResponse)) {
            return false;
        }
        BaseResponse baseResponse = (BaseResponse) obj;
        // message is compared first, then the int status by value, then data and dataError, which
        // may be null on both sides.
        return Intrinsics.areEqual(this.message, baseResponse.message) && this.status == baseResponse.status && Intrinsics.areEqual(this.data, baseResponse.data) && Intrinsics.areEqual(this.dataError, baseResponse.dataError);
    }

    public int hashCode() {
        // Requires a non-null message, while status, an int, is added as is. For example, message
        // hash m with status 200 gives (m*31+200)*31 before data is added.
        int afterStatus = (this.message.hashCode() * 31 + this.status) * 31;
        T data = this.data;
        int afterData = (afterStatus + (data == null ? 0 : data.hashCode())) * 31;
        JsonElement dataError = this.dataError;
        // A null dataError adds 0, so the final step adds nothing for an envelope without an
        // error.
        return afterData + (dataError != null ? dataError.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BaseResponse(");
        sb.append("message=");
        sb.append(this.message);
        sb.append(", ");
        sb.append("status=");
        sb.append(this.status);
        sb.append(", ");
        sb.append("data=");
        sb.append(this.data);
        sb.append(", ");
        sb.append("dataError=");
        sb.append(this.dataError);
        sb.append(')');
        return sb.toString();
    }
}
