/*
 * Holds the outcome of a billing API call as an immutable value: a ResultStatus, an optional typed
 * payload, an optional numeric code, a message and an untyped error payload. Equality, hashing and
 * the string form all walk the five fields in one fixed order, so two results with equal fields
 * behave as the same key in hash maps and sets.
 */
package app.billing.model;

import kotlin.jvm.internal.Intrinsics;

public final class ApiResult<T> {
    /**
     * The nested Companion declares no members; building it needs the marker argument, passed here
     * as null.
     */
    public static final Companion Companion = new Companion(null);
    public final ResultStatus status;
    public final T data;
    public final Integer code;
    public final String message;
    public final Object dataError;

    /** The error payload as the Kotlin callers read it: getDataError(). */
    public final Object getDataError() {
        return this.dataError;
    }

    public ApiResult(ResultStatus status, T data, Integer code, String message, Object dataError) {
        this.status = status;
        this.data = data;
        this.code = code;
        this.message = message;
        this.dataError = dataError;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiResult)) {
            return false;
        }
        ApiResult apiResult = (ApiResult) obj;
        // status is compared by identity because it is an enum constant; the other four fields go
        // through Intrinsics.areEqual, which counts two nulls as equal.
        return this.status == apiResult.status && Intrinsics.areEqual(this.data, apiResult.data) && Intrinsics.areEqual(this.code, apiResult.code) && Intrinsics.areEqual(this.message, apiResult.message) && Intrinsics.areEqual(this.dataError, apiResult.dataError);
    }

    public int hashCode() {
        // status must be non-null here because it is dereferenced directly, while each of the
        // other four fields adds 0 when null.
        int afterStatus = this.status.hashCode() * 31;
        T data = this.data;
        // The running total is multiplied by 31 before each next field is added. For example, with
        // status hash s and every other field null, the result is s*31^4 = s*923521, wrapping
        // silently on int overflow.
        int afterData = (afterStatus + (data == null ? 0 : data.hashCode())) * 31;
        Integer code = this.code;
        int afterCode = (afterData + (code == null ? 0 : code.hashCode())) * 31;
        String message = this.message;
        int afterMessage = (afterCode + (message == null ? 0 : message.hashCode())) * 31;
        Object dataError = this.dataError;
        return afterMessage + (dataError != null ? dataError.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ApiResult(");
        sb.append("status=");
        sb.append(this.status);
        sb.append(", ");
        sb.append("data=");
        sb.append(this.data);
        sb.append(", ");
        sb.append("code=");
        sb.append(this.code);
        sb.append(", ");
        sb.append("message=");
        sb.append(this.message);
        sb.append(", ");
        sb.append("dataError=");
        sb.append(this.dataError);
        sb.append(')');
        return sb.toString();
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
