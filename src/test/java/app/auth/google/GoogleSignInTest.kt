/*
 * Drives the Google sign-in flow inside a Robolectric AppCompatActivity against a local
 * subscription server that this test starts. The test launches sign-in and answers the launched
 * intent with an account. It checks that exactly one success reaches the callback, then runs the
 * server login step. Finally it checks that the server received the account's id token but the
 * user is still not subscribed.
 */
package app.auth.google

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import app.billing.BillingManager
import app.network.ApiClient
import app.billing.LoginServerTask
import kotlinx.coroutines.runBlocking
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.SubscriptionStubServer

/** Google sign-in (stand-in) to the subscription server (stand-in, refuses): signed in, still unpaid. */
@RunWith(RobolectricTestRunner::class)
class GoogleSignInTest {
    @Test
    fun signedInAccountIsSentToTheServerWhichGrantsNothing() {
        val server = SubscriptionStubServer.start(0)
        try {
            // The server's URL is set and ApiClient.instance is cleared before BillingManager is
            // built, so the client used below takes the test server's address.
            System.setProperty(ApiClient.SUBSCRIPTION_URL_SETTING, server.baseUrl())
            ApiClient.instance = null
            // A device has an Android id; Robolectric's starts without one.
            Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
            val manager = BillingManager(RuntimeEnvironment.getApplication(), "app-id", "Wallpapers")
            // Code that reaches the manager through BillingManager.instance gets this one, which
            // is the same object checked at the end.
            BillingManager.instance = manager
            val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
            // The theme has to be set before create, because AppCompatActivity refuses to create
            // without an AppCompat theme.
            controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            val activity = controller.create().get()
            val helper = GoogleSignInHelper(activity, "server-client-id")
            val outcomes = mutableListOf<String>()
            helper.callback = object : SignInCallback {
                override fun onSuccess() { outcomes += "signed in" }
                override fun onConnectSocialFailure(error: Throwable?) { outcomes += "failed" }
            }
            controller.start().resume()
            assertNull(GoogleSignIn.getLastSignedInAccount(activity))

            helper.lastLaunchTime = 0
            helper.launchSignIn()
            // This captures the intent that launchSignIn started. receiveResult then delivers
            // RESULT_OK with the account extra, as the sign-in screen would.
            val signIn = shadowOf(activity).nextStartedActivityForResult
            // The sign-in screen answers with an account.
            val account = GoogleSignInAccount("1", "id-token", "user@mail.example", "User", null)
            shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, account))
            // Idling the main looper runs the work the result posted, so the callback has fired
            // before outcomes is checked.
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(listOf("signed in"), outcomes)
            assertEquals("user@mail.example", GoogleSignIn.getLastSignedInAccount(activity)!!.email)
            // What the app runs after a sign-in: the account's token goes to the server.
            runBlocking { LoginServerTask(manager)() }
            // single() also fails unless the server saw exactly one request.
            assertTrue(server.requests.single().startsWith("signin?"))
            assertTrue(server.requests.single().contains("id-token"))
            assertFalse(manager.isSubscribed())
        } finally {
            // The server is stopped in finally, even when an assertion fails.
            server.stop()
        }
    }
}
