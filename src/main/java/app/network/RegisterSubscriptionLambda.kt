package app.network

import app.billing.model.RegisterSubsRequest

/**
 * The request's own appId doubles as the appid query parameter.
 */
internal suspend fun registerSubscriptionLambda(
    thiz: ApiClient,
    token: String?,
    registerRequest: RegisterSubsRequest
) = thiz.apiService.purchaseSubscription(token, registerRequest.appId, registerRequest)
