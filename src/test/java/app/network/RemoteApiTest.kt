/*
 * Runs RemoteApi calls against a local ApiStubServer that serves files under stubs/server-data.
 * The database and the Retrofit client come from the app's generated component, so the app's
 * cached OkHttp client and its cache table take part. setUp points AppPreferences at the server
 * through a system property and reloads it. tearDown clears the property and reloads again. The
 * tests check the ids each endpoint returns, that a cache time answers a repeat call from the
 * cache table, and that AppConfig takes the served config.
 */
package app.network

import org.robolectric.RuntimeEnvironment
import app.base.AppComponent2
import app.config.AppConfig
import app.wallpaper.video.core.config.settings.AppPreferences
import com.hd.hdvideo.wallpaper.App
import com.hd.hdvideo.wallpaper.StartRunner
import com.hd.hdvideo.wallpaper.data.model.ConfigModel
import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.ApiStubServer
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** RemoteApi against the API stand-in, through the app's Retrofit and its cached OkHttp client. */
@RunWith(RobolectricTestRunner::class)
class RemoteApiTest {
    private lateinit var server: ApiStubServer
    private lateinit var db: AppDatabase
    private lateinit var api: RemoteApi
    private val prefs = AppPreferences
    private val gender = "female"

    @Before
    fun setUp() {
        // The server is started on port 0. Its baseUrl() is the address the app is pointed at.
        server = ApiStubServer.start(0, File("stubs/server-data"))
        System.setProperty(AppPreferences.BASE_URL_SETTING, server.baseUrl())
        // reload comes after setProperty so that the URL builders below use the server's base URL.
        AppPreferences.reload()
        val context = RuntimeEnvironment.getApplication()
        // The app's own component: its database, its cached OkHttp client and its Retrofit.
        val component = (context as App).generatedComponent() as AppComponent2
        db = component.provideAppDatabase()
        // The provider's get() gives the RemoteApi built by the app's own Retrofit.
        api = component.getApiClientProvider().get()
    }

    /** Room refuses the main (test) thread. */
    private fun <T> io(call: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { call() }).get()

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(AppPreferences.BASE_URL_SETTING)
        // Reloading after the property is cleared leaves AppPreferences reading its default base
        // URL for later tests.
        AppPreferences.reload()
    }

    @Test
    fun eachListComesFromTheServer() {
        // The top list starts with w07, and hasNext is true.
        val top = api.getListWallpapersFromCategory(prefs.getTopDownUrl(gender), 0).blockingGet()
        assertEquals("w07", top.data.first().id)
        assertTrue(top.hasNext)
        // Each line pairs an AppPreferences URL builder with a RemoteApi method. The trending
        // lists are checked only by their first two ids, while the other lists are compared in
        // full.
        assertEquals(listOf("w07", "w03"), api.fetchCached(prefs.getTrendingWallUrl(gender), 0).blockingFirst().data.take(2).map { it.id })
        assertEquals(listOf("v02", "v01"), api.e(prefs.getTrendingVideoUrl(gender), 0).blockingFirst().data.take(2).map { it.id })
        assertEquals(listOf("w01", "w02", "w06", "w08"), api.execute(prefs.imageQuery("nature", 1, gender), 0).blockingFirst().data.map { it.id })
        assertEquals(listOf("v01", "v02", "v03", "v04"), api.fetchCached(prefs.buildCategoryUrl("1", gender), 0).blockingFirst().data.map { it.id })
        assertEquals(listOf("w07", "v04"), api.fetchWallpapers(prefs.buildUrl("space", gender, 1)).blockingGet().data.map { it.id })
        assertEquals(listOf("w05"), api.fetchList(prefs.relatedRequest("v03", 1, gender), 0).blockingFirst().data.map { it.id })
        assertEquals(listOf("v02"), api.fetchResponse(prefs.getVideoSearchUrl("fire", gender, 1)).blockingGet().data.map { it.id })

        // The home list URL is put together by hand from urlPrefix and imageUrlFormat. The answer
        // holds exactly one serverInfo entry, whose pageId is 2.
        val home = api.getListWallpapers(prefs.urlPrefix + String.format(prefs.imageUrlFormat, "nature", prefs.imageQueryParam, "1", "US", gender, "us"))
            .blockingGet().serverInfo.single()
        assertEquals("2", home.pageId)
        assertEquals(listOf("w01", "w02", "w06"), home.wallpapers.map { it.id })
        assertEquals("Nature", home.listHashTags.first().name)

        // The categories request yields six names. The second category, Sky, holds the single
        // wallpaper w03.
        val categories = api.request(prefs.baseUrl + String.format(prefs.queryFormat, prefs.apiKey, "0", "100", "US", gender, "d")).blockingGet().data
        assertEquals(listOf("Nature", "Sky", "City", "Love", "Space", "Top 10 on your phone"), categories.map { it.name })
        assertEquals("w03", categories[1].walls.single().id)
        assertEquals(listOf("Space"), api.fetchHashTags(prefs.buildHashTagSearchUrl("spa", gender, 1, true)).blockingGet().data.map { it.name })
        assertEquals(3, api.listLatest(prefs.buildUrl(prefs.latestUrl, gender)).blockingGet().data.size)

        // These endpoints return single values: a country string, a language of en_US, and two
        // integers, 121 and 214.
        assertEquals("US", api.fetchSingle(prefs.fireBaseUrlKey).blockingGet())
        assertEquals("en_US", api.fetchObservable(String.format(prefs.urlFormat, prefs.appName, "d")).blockingFirst().lang)
        assertEquals(121, api.fetch(prefs.buildViewParams(false, "w01", gender, false)).blockingGet())
        assertEquals(214, api.fetch(prefs.genderKey(prefs.feedDownloadedWallpapers, gender)).blockingGet())
        // sendRequest sends a form that the server keeps. The kept form has to contain subject=s.
        api.sendRequest(prefs.baseUrl + String.format(prefs.formatTemplate, "s", "d", "e", prefs.targetEmail, "dev", "app")).blockingGet()
        assertTrue(server.forms.single().contains("subject=s"))
        // The downloaded bytes have to equal the served file byte for byte.
        val file = api.download(prefs.imageStorage + "full/w03.png").blockingGet().bytes()
        assertTrue(file.contentEquals(File("stubs/server-data/media/w03.png").readBytes()))
    }

    @Test
    fun aSecondCallWithinTheCacheTimeIsAnsweredFromTheCache() {
        val url = prefs.getSearchUrl("nature", gender, 1)
        // The URL is reduced to its path after the server's base, which is the form the server's
        // request log is compared in.
        val path = url.substringAfter(server.baseUrl().removeSuffix("/"))
        // With a 60 000 ms cache time, the second call is answered locally. The server therefore
        // logs the path once, and a cache row keyed by the full URL exists.
        val first = api.getListWallpapersFromCategory(url, 60_000L).blockingGet()
        val second = api.getListWallpapersFromCategory(url, 60_000L).blockingGet()
        assertEquals(first.data.map { it.id }, second.data.map { it.id })
        assertEquals(1, server.requests.count { it == path })
        assertEquals(url, io { db.getCacheDao().findByKey(url).id })

        // Past its expiry the row is fetched again; without a cache time nothing is kept.
        api.getListWallpapersFromCategory(prefs.getSearchUrl("sky", gender, 1), 1L).blockingGet()
        Thread.sleep(5)
        api.getListWallpapersFromCategory(prefs.getSearchUrl("sky", gender, 1), 1L).blockingGet()
        assertEquals(2, server.requests.count { it.contains("q=sky") })
        // fetchWallpapers takes no cache time, and no cache row is found for the city URL
        // afterwards.
        api.fetchWallpapers(prefs.getSearchUrl("city", gender, 1)).blockingGet()
        assertEquals(null, io { db.getCacheDao().findByKey(prefs.getSearchUrl("city", gender, 1)) })
    }

    @Test
    fun appConfigHoldsTheServedConfig() {
        // The served config string is turned into a ConfigModel through newInstance.
        val served = ConfigModel.newInstance(api.fetchSingle(prefs.configUrl).blockingGet())
        try {
            // setCommonInfo writes AppConfig's global state. The finally block runs
            // StartRunner.freshProcess even if an assert fails, because that state outlives this
            // test.
            AppConfig.setCommonInfo(served.commonInfo)
            assertEquals(false, AppConfig.config.supportNative)
            assertEquals("couple", AppConfig.settings.hashTagCouple)
            assertTrue(AppConfig.isConfigLoaded)
        } finally {
            StartRunner.freshProcess()
        }
    }
}
