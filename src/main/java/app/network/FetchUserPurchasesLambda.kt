/*
 * Looks up the user's subscription through ApiService.getSubscription. The wrapper
 * FetchUserPurchasesLambda returns the call without running it, so safeApiCallLambda can invoke it
 * and turn failures into an ApiResult.
 */
package app.network

import app.billing.model.BaseResponse
import app.billing.model.UserSubscription
import app.subscription.model.login.LoginPayload
import retrofit2.Response

internal suspend fun fetchUserPurchasesLambda(
    thiz: ApiClient,
    token: String?,
    appId: String,
    deviceId: String,
    appName: String,
    version: String
): Response<BaseResponse<UserSubscription>> {
    // The app ID goes out twice, once as the appid query parameter and once as the payload's
    // apiKey.
    return thiz.apiService.getSubscription(
        token,
        appId, LoginPayload(
            apiKey = appId, deviceId = deviceId,
            appName = appName, version = version
        )
    )
}

/**
 * The call as a value, for safeApiCallLambda: FetchUserPurchasesLambda(client, token, appId, deviceId, appName, version).
 */
@Suppress("FunctionName")
internal fun FetchUserPurchasesLambda(
    thiz: ApiClient,
    token: String?,
    appId: String,
    deviceId: String,
    appName: String,
    version: String
): suspend () -> Response<BaseResponse<UserSubscription>> =
    { fetchUserPurchasesLambda(thiz, token, appId, deviceId, appName, version) }
