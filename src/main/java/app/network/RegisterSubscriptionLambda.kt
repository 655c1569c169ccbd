package app.network

import app.billing.model.ApiResult
import app.billing.model.RegisterSubsRequest
import app.billing.model.SubscriptionStatus

/**
 * The request's own appId doubles as the appid query parameter.
 */
internal suspend fun registerSubscriptionLambda(
    thiz: ApiClient,
    token: String?,
    registerRequest: RegisterSubsRequest
) = thiz.apiService.purchaseSubscription(token, registerRequest.appId, registerRequest)

/**
 * Registers a purchase with the subscription server: the server's answer as an ApiResult of the
 * subscription status.
 */
@Suppress("UNCHECKED_CAST")
suspend fun ApiClient.registerSubscription(token: String?, request: RegisterSubsRequest): ApiResult<SubscriptionStatus> =
    safeApiCallLambda({ registerSubscriptionLambda(this, token, request) }, SubscriptionConverter.INSTANCE)
        as ApiResult<SubscriptionStatus>
