package app.billing.model;

import b.h.e.q_2;

import c.w.c.j_2;

/**
 * Response envelope. No constructor or setter in this class writes the fields, so they keep Java
 * defaults (null, status 0) unless filled from outside.
 */
public final class BaseResponse<T> {
    @b.h.e.a0.b_2("data")
    private T data;
    @b.h.e.a0.b_2("dataError")
    private q_2 dataError;
    @b.h.e.a0.b_2("message")
    private String message;
    @b.h.e.a0.b_2("status")
    private int status;

    public final T getData() {
        return this.data;
    }

    public final q_2 getDataError() {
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
        return j_2.a(this.message, baseResponse.message) && this.status == baseResponse.status && j_2.a(this.data, baseResponse.data) && j_2.a(this.dataError, baseResponse.dataError);
    }

    public int hashCode() {
        // message is dereferenced unguarded, so hashCode throws on a null message even though
        // equals accepts one. Fields are combined in the order message, status, data, dataError,
        // the same order equals and toString use.
        int afterStatus = (this.message.hashCode() * 31 + this.status) * 31;
        T data = this.data;
        int afterData = (afterStatus + (data == null ? 0 : data.hashCode())) * 31;
        q_2 dataError = this.dataError;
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
