package app.network

import app.billing.model.BaseResponse
import app.billing.model.UserSubscription
import app.subscription.model.login.LoginPayload
import retrofit2.Response

internal suspend fun signInLambda(
    thiz: ApiClient,
    token: String?,
    appId: String,
    deviceId: String,
    appName: String,
    version: String
): Response<BaseResponse<UserSubscription>> {
    // Same request shape as getSubscription: appId goes both in the query and as the payload's
    // apiKey.
    return thiz.apiService.signIn(
        token,
        appId, LoginPayload(
            apiKey = appId, deviceId = deviceId,
            appName = appName, version = version
        )
    )
}

/**
 * The call as a value, for safeApiCallLambda: SignInLambda(client, token, appId, deviceId, appName, version).
 */
@Suppress("FunctionName")
internal fun SignInLambda(
    thiz: ApiClient,
    token: String?,
    appId: String,
    deviceId: String,
    appName: String,
    version: String
): suspend () -> Response<BaseResponse<UserSubscription>> =
    { signInLambda(thiz, token, appId, deviceId, appName, version) }

/**
 * The login payload built by the names the lambdas pass: apiKey, deviceId, appName and version, in the
 * order of the payload's constructor.
 */
@Suppress("FunctionName")
internal fun LoginPayload(apiKey: String, deviceId: String, appName: String, version: String) =
    app.subscription.model.login.LoginPayload(apiKey, deviceId, appName, version)
