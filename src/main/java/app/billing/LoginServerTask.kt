/*
 * Signs the last signed-in Google account into the app's server and reconciles the manager's
 * account, subscription and event state with the reply. It reads the account's ID token and builds
 * a sign-in call from the app name, app id, Android id and package name. It runs that call on the
 * IO dispatcher. Success adopts the account and merges the returned subscription data, while an
 * error code selects which state to clear or which event to post. Without an account or an ID
 * token it returns before any network call.
 */
package app.billing

import app.common.DeviceNames
import app.common.Identifiable
import app.network.ApiClient
import app.network.SignInLambda
import app.network.SubscriptionTransformer
import app.billing.model.ResultStatus
import app.runOnDispatcher
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class LoginServerTask(private val manager: BillingManager) {

    suspend operator fun invoke() {
        manager.apply {
            // The name is empty when the application does not implement Identifiable.
            val name = if (app is Identifiable) (app as Identifiable).getName() else ""
            // With no signed-in account the task returns silently and leaves signedInAccount
            // unchanged.
            val account = GoogleSignIn.getLastSignedInAccount(app) ?: return
            // This is posted before the token check, so observers see the account even when it
            // lacks an ID token and the task stops on the next line.
            signedInAccount.postValue(GoogleSignIn.getLastSignedInAccount(app))
            val idToken = account.idToken ?: return
            val userInfo = withContext(Dispatchers.IO) {
                val lambda =
                    SignInLambda(
                        ApiClient.getInstance(app),
                        name,
                        appId,
                        DeviceNames.getAndroidId(app),
                        idToken,
                        app.packageName
                    )
                runOnDispatcher(lambda, SubscriptionTransformer)
            }
            when (userInfo.status) {
                ResultStatus.SUCCESS -> {
                    // The account is adopted before the returned data is merged. That data must be
                    // non-null here, or the !! throws.
                    onAccountChanged(account)
                    mergeSubscription(userInfo.data!!)
                }
                ResultStatus.ERROR -> {
                    Timber.d("Login failed code ${userInfo.code} ${userInfo.message}")
                    when (userInfo.code) {
                        // These four codes repost the current account and clear the user's
                        // subscription without emitting an event.
                        517, 512, 516, 514 -> {
                            signedInAccount.postValue(GoogleSignIn.getLastSignedInAccount(app))
                            clearUserSubscription()
                        }
                        523 -> {
                            // Code 523 detaches the current account. The e-mail is kept as the
                            // pending account id and posted as an event only when the error data
                            // is a JSON object with an email field.
                            onAccountChanged(null)
                            // The server reports the e-mail of the account that owns the purchase
                            val data = userInfo.getDataError()
                            if (data is JsonObject && data.has("email")) {
                                val email = data["email"].asString
                                _pendingAccountId = email
                                Timber.d("Error email $email")
                                events.postValue(LoginState.EmailState(email))
                            }
                        }
                        else -> {
                            // Any other error code surfaces the server message wrapped in a
                            // Throwable.
                            events.postValue(LoginState.ErrorState(Throwable(userInfo.message)))
                        }
                    }

                }
                else -> {}
            }

        }
    }

}

/** The transformer singleton under its class name, as the login call passes it. */
private val SubscriptionTransformer = app.network.SubscriptionTransformer.INSTANCE
