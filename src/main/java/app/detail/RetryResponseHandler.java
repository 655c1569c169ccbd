/*
 * Success consumer for a retried download request: it holds the retry URL and builds a log-style
 * message array from it, without reading the response body.
 */
package app.detail;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import okhttp3.ResponseBody;

public final class RetryResponseHandler implements Consumer {
    public final String retryUrl;

    public RetryResponseHandler(String str) {
        this.retryUrl = str;
    }

    @Override
    public final void accept(Object obj) {
        String str = this.retryUrl;
        ResponseBody response = (ResponseBody) obj;
        // A null URL captured at construction makes this check throw on every response.
        Intrinsics.checkNotNullParameter(str, "$retryUrl");
        Object[] objArr = new Object[]{"retryDownloadVideo response", str};
        Intrinsics.checkNotNullParameter(objArr, "objects");
    }
}
