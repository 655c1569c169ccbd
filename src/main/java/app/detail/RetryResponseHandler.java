package app.detail;

import c.w.c.Intrinsics;

/**
 * Consumer for a retry download response. It keeps no state and does not read the response.
 */
public final class RetryResponseHandler implements m.a.w.Consumer {
    public final String retryUrl;

    public RetryResponseHandler(String str) {
        this.retryUrl = str;
    }

    @Override
    public final void accept(Object obj) {
        String str = this.retryUrl;
        o.i0 response = (o.i0) obj;
        Intrinsics.e(str, "$retryUrl");
        Object[] objArr = new Object[]{"retryDownloadVideo response", str};
        Intrinsics.e(objArr, "objects");
    }
}
