/*
 * Starts a stub subscription server, points ApiClient at it through a system property, and sends
 * sign-in, purchase lookup and purchase registration through the client. It checks that all three
 * calls come back as ERROR with their codes. It also checks which paths the server received, and
 * in what order. The server is stopped in finally.
 */
package app.network

import app.billing.model.RegisterSubsRequest
import app.billing.model.ResultStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.server.SubscriptionStubServer

/** The subscription client against the subscription stand-in, which never grants a subscription. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionClientTest {
    @Test
    fun signInLookupAndPurchaseReachTheStandInAndComeBackRefused() {
        // Port 0 is passed, so the test never fixes a port and reads the address back from
        // baseUrl().
        val server = SubscriptionStubServer.start(0)
        try {
            // The URL setting is written before the cached instance is cleared, so that
            // getInstance builds a new client after the setting exists instead of reusing one from
            // an earlier test.
            System.setProperty(ApiClient.SUBSCRIPTION_URL_SETTING, server.baseUrl())
            ApiClient.instance = null
            val client = ApiClient.getInstance(RuntimeEnvironment.getApplication())
            val results = runBlocking {
                listOf(
                    safeApiCallLambda(SignInLambda(client, "key", "app", "device", "id-token", "pkg"), SubscriptionTransformer.INSTANCE),
                    safeApiCallLambda(FetchUserPurchasesLambda(client, "key", "app", "device", "id-token", "pkg"), SubscriptionSerializer.INSTANCE),
                    client.registerSubscription("key", RegisterSubsRequest("key", "app", "device", "purchase-token", "pkg", "com.tp.produce.one_month", "a@b.c"))
                )
            }
            // The two lambda calls report code 514 and the direct registerSubscription call
            // reports 513.
            assertEquals(listOf(ResultStatus.ERROR, ResultStatus.ERROR, ResultStatus.ERROR), results.map { it.status })
            assertEquals(listOf(514, 514, 513), results.map { it.code })
            // substringBefore("?") drops any query, so only the paths are compared, in arrival
            // order.
            assertEquals(listOf("signin", "getsubcription", "purchase"), server.requests.map { it.substringBefore("?") })
            // Cutting at the first space keeps the path and query of the third request: the key
            // goes as token and the app id as appid.
            assertEquals("purchase?token=key&appid=app", server.requests[2].substringBefore(" "))
        } finally {
            // Running stop in finally frees the server even when an assertion fails.
            server.stop()
        }
    }
}
