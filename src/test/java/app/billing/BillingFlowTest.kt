/*
 * Checks BillingManager against a local subscription server that refuses purchases, with no Play
 * Store available under Robolectric. The paywall must not open and must start no activity. A
 * purchase reported as OK must still be sent to the server with its token, and the manager must
 * reach LoginState.Loading while the user stays unsubscribed.
 */
package app.billing

import android.app.Activity
import android.os.Looper
import app.network.ApiClient
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.hd.hdvideo.wallpaper.R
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

/** The paywall and purchase check with no Play Store and the subscription stand-in, which refuses. */
@RunWith(RobolectricTestRunner::class)
class BillingFlowTest {
    @Test
    fun withNoStoreAndARefusingServerTheUserStaysUnpaid() {
        val server = SubscriptionStubServer.start(0)
        try {
            System.setProperty(ApiClient.SUBSCRIPTION_URL_SETTING, server.baseUrl())
            ApiClient.instance = null
            val manager = BillingManager(RuntimeEnvironment.getApplication(), "app-id", "Wallpapers")
            // Idling lets the billing client's setup answer arrive before readiness is checked.
            shadowOf(Looper.getMainLooper()).idle()
            // The store answers unavailable: the paywall does not open.
            assertFalse(manager.isBillingClientReady())
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            assertFalse(manager.showPaywall(activity, R.string.wallpaper))
            assertNull(shadowOf(activity).nextStartedActivity)

            // A purchase reported for the pending plan goes to the server, which refuses it.
            manager.pendingPurchaseToken = "com.tp.produce.one_month"
            // The purchase is built from its JSON and a signature. The test looks for its
            // purchaseToken, token-1, in the server requests.
            val purchase = Purchase(
                """{"productId":"com.tp.produce.one_month","purchaseToken":"token-1","acknowledged":false}""", "sig")
            manager.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                mutableListOf(purchase))
            // The loop polls for up to 10 seconds, sleeping 20 ms and idling the main looper each
            // turn, so work posted back from other threads is delivered. It stops early once
            // events holds Loading.
            val deadline = System.currentTimeMillis() + 10_000
            while (manager.events.value !is LoginState.Loading && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertTrue(server.requests.any { it.startsWith("purchase?token=") && it.contains("token-1") })
            // This separates a real Loading state from a loop that only ended at the deadline.
            assertTrue(manager.events.value is LoginState.Loading)
            assertFalse(manager.isSubscribed())
        } finally {
            server.stop()
        }
    }
}
