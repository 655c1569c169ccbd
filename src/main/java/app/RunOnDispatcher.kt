package app

import app.billing.model.ApiResult
import app.billing.model.BaseResponse
import app.billing.model.SubscriptionStatus
import app.billing.model.UserSubscription
import app.network.safeApiCallLambda
import retrofit2.Response

/**
 * Runs one subscription-server call through safeApiCallLambda; parseResponse maps the
 * UserSubscription it returns to the SubscriptionStatus the result carries.
 */
@Suppress("UNCHECKED_CAST")
suspend fun runOnDispatcher(
    apiCall: suspend () -> Response<BaseResponse<UserSubscription>>,
    parseResponse: (Any?) -> Any?
): ApiResult<SubscriptionStatus> = safeApiCallLambda(apiCall, parseResponse) as ApiResult<SubscriptionStatus>
