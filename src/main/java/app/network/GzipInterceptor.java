/*
 * Adds fixed headers and a package-based User-Agent to each request. When the reply says gzip, it
 * inflates the body in memory and returns a copy of the response without the compression headers.
 */
package app.network;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.GzipSource;

public final class GzipInterceptor implements Interceptor {

	public final String packageName;

	public GzipInterceptor(String packageName) {
		this.packageName = packageName;
	}

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
		Request originalRequest = chain.request();
		Request request = originalRequest.newBuilder()
				.addHeader("Accept-Encoding", "zip, deflate, sdch")
				.addHeader("User-Agent", "TPcom/3.0 " + packageName.replace(".", "_"))
				.addHeader("Content-Encoding", "gzip")
				.build();
		Response response = chain.proceed(request);
		// Setting Accept-Encoding by hand turns off OkHttp's own transparent gzip, so decoding
		// happens here; the match is exact, so other encodings pass through unchanged.
		if ("gzip".equals(response.header("Content-Encoding"))) {
			ResponseBody body = response.body();
			if (body != null) {
				// Decompress the body and drop the headers describing the compressed form
				Buffer buffer = new Buffer();
				buffer.writeAll(new GzipSource(body.source()));
				String bodyString = buffer.readUtf8();
				ResponseBody responseBody = ResponseBody.create(body.contentType(), bodyString);
				Headers strippedHeaders = response.headers().newBuilder()
						.removeAll("Content-Encoding")
						.removeAll("Content-Length")
						.build();
				response = response.newBuilder()
						.headers(strippedHeaders)
						.body(responseBody)
						.message(response.message())
						.build();
			}
		}
		return response;
	}
}
