/*
 * Declares three Retrofit POST endpoints that sign in, register a purchase and look up a
 * subscription. Each suspends, sends an optional token and the app ID as query parameters, and
 * returns the raw Response wrapping a BaseResponse of UserSubscription.
 */
package app.network

import app.billing.model.BaseResponse
import app.billing.model.RegisterSubsRequest
import app.billing.model.UserSubscription
import app.subscription.model.login.LoginPayload
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    /**
     * signIn and getSubscription send the same LoginPayload body and differ only in path.
     */
    @POST("signin")
    suspend fun signIn(
        @Query("token") token: String?, @Query("appid") appid: String,
        @Body payload: LoginPayload?
    ): Response<BaseResponse<UserSubscription>>

    @POST("purchase")
    suspend fun purchaseSubscription(
        @Query("token") token: String?, @Query("appid") appid: String,
        @Body body: RegisterSubsRequest
    ): Response<BaseResponse<UserSubscription>>

    @POST("getsubcription")
    suspend fun getSubscription(
        @Query("token") token: String?, @Query("appid") appid: String, @Body payload: LoginPayload?
    ): Response<BaseResponse<UserSubscription>>
}
