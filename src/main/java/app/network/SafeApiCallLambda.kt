/*
 * Runs a Retrofit call and turns every outcome into an ApiResult. Success passes the body's data
 * through the given converter. Every failure becomes an ERROR result with a code and a message.
 */
package app.network

import app.billing.model.ApiResult
import app.billing.model.BaseResponse
import app.billing.model.ResultStatus
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

suspend fun <T> safeApiCallLambda(
    apiCall: suspend () -> Response<BaseResponse<T>>,
    parseResponse: ((Any?) -> Any?)
): ApiResult<Any?> {
    var dataType: Any?

    return try {
        val response = apiCall.invoke()
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                // An HTTP success can still carry an error, because the body's own status field
                // decides. Its message and dataError are passed on unchanged.
                if (body.status == 200) {
                    // If the converter throws, the catch below turns that into an ERROR result
                    // with code -1.
                    dataType = parseResponse.invoke(body.data)
                } else {
                    return ApiResult(
                        ResultStatus.ERROR,
                        null,
                        body.status,
                        body.message,
                        body.dataError
                    )
                }
                ApiResult(ResultStatus.SUCCESS, dataType, 200, null, null)
            } else {
                // An empty body on a successful response is reported with code -1.
                ApiResult(ResultStatus.ERROR, null, -1, "Something went wrong", null)
            }
        } else {
            // A non-2xx answer keeps its HTTP code, for example 404, but the error body is not
            // read.
            ApiResult(ResultStatus.ERROR, null, response.code(), "Something went wrong", null)
        }
    } catch (throwable: Throwable) {
        // Cancellation is rethrown; every other throwable is logged and turned into an error
        // result, so callers never receive it as an exception.
        if (throwable is CancellationException) throw throwable
        Timber.e(throwable)
        // All three branches give the same result: code -1 with the generic message.
        when (throwable) {
            is IOException -> ApiResult(
                ResultStatus.ERROR,
                null,
                -1,
                "Something went wrong",
                null
            )
            is HttpException -> {
                ApiResult(ResultStatus.ERROR, null, -1, "Something went wrong", null)
            }
            else -> {
                ApiResult(ResultStatus.ERROR, null, -1, "Something went wrong", null)
            }
        }
    }
}
