/*
 * Fetches the user's purchases from the server and applies the reply to the manager's subscription
 * and login state. Unlike the login task, it does not require a signed-in account: a missing
 * account or token is sent as an empty string. The request runs on the IO dispatcher. On success
 * the returned data is merged. Error codes choose between clearing the subscription, detaching the
 * account and posting login events. Billing state is refreshed after every handled reply.
 */
package app.billing

import app.common.DeviceNames
import app.common.Identifiable
import app.network.FetchUserPurchasesLambda
import app.network.SubscriptionSerializer
import app.billing.model.ResultStatus
import app.runOnDispatcher
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class UserSubscriptionLoader(private val manager: BillingManager) {
    suspend operator fun invoke() {
        manager.apply {
            // The name is empty when the application does not implement Identifiable.
            val name = if (app is Identifiable) (app as Identifiable).getName() else ""
            Timber.d("Load User vip token")
            // This is null when no account is signed in or the account has no token. The request
            // then goes out with an empty token instead of aborting.
            val idToken =
                GoogleSignIn.getLastSignedInAccount(app)?.idToken
            val response = withContext(Dispatchers.IO) {
                val lambda =
                    FetchUserPurchasesLambda(
                        apiClient,
                        name,
                        appId,
                        DeviceNames.getAndroidId(app.applicationContext),
                        idToken.orEmpty(),
                        app.packageName
                    )
                // The dispatched result is the block's last value, so it becomes the response.
                val dispatch =
                    runOnDispatcher(lambda, SubscriptionSerializer)
                dispatch
            }

            Timber.d("Load User vip ${response.code} ; ${response.status}")
            when (response.status) {
                ResultStatus.SUCCESS -> {
                    // Success data must be non-null, or the !! throws before billing state is
                    // refreshed.
                    mergeSubscription(response.data!!)
                }
                ResultStatus.ERROR -> {
                    when (response.code) {
                        // Code 517 only clears the subscription, while 512 also resets the login
                        // event to Idle.
                        517 -> {
                            clearUserSubscription()
                        }
                        512 -> {
                            clearUserSubscription()
                            events.postValue(LoginState.Idle())
                        }
                        523 -> {
                            // Unlike the login task, code 523 here also clears the subscription
                            // before detaching the account. The e-mail is posted only when the
                            // error data carries an email field.
                            clearUserSubscription()
                            onAccountChanged(null)
                            // The server reports the e-mail of the account that owns the purchase
                            val data = response.getDataError()
                            if (data is JsonObject && data.has("email")) {
                                val email = data["email"].asString
                                _pendingAccountId = email
                                Timber.d("Error email $email")
                                events.postValue(LoginState.EmailState(email))
                            }
                        }
                        // Codes 521 and 513 keep the current subscription data and report a
                        // loading state.
                        521, 513 -> {
                            events.postValue(LoginState.Loading())
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
            // This runs after every outcome, including statuses and error codes that change
            // nothing above.
            refreshBillingState()
        }
    }
}

/** The serializer singleton under its class name, as the loader passes it. */
private val SubscriptionSerializer = app.network.SubscriptionSerializer.INSTANCE
