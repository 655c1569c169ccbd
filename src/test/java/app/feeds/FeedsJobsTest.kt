package app.feeds

import android.os.Looper
import androidx.room.Room
import app.cache.preferences.PreferenceStorage
import app.network.RemoteApi
import app.network.RequestInterceptor
import app.ui.bindingadapter.buildRetrofit
import app.wallpaper.video.core.config.settings.AppPreferences
import com.hd.hdvideo.wallpaper.StartRunner
import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase
import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.ApiStubServer
import java.io.File

/** The feeds' jobs against the API stand-in, through the view models and adapters the screens bind. */
@RunWith(RobolectricTestRunner::class)
class FeedsJobsTest {
    private lateinit var server: ApiStubServer
    private lateinit var db: AppDatabase
    private lateinit var api: RemoteApi
    private lateinit var storage: PreferenceStorage

    @Before
    fun setUp() {
        // the start's phone: the app keeps its live-wallpaper answer for the whole sandbox
        StartRunner.livePhone()
        server = ApiStubServer.start(0, File("stubs/server-data"))
        System.setProperty(AppPreferences.BASE_URL_SETTING, server.baseUrl())
        AppPreferences.reload()
        val context = RuntimeEnvironment.getApplication()
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        storage = PreferenceStorage(context, "config")
        val client = OkHttpClient.Builder().addInterceptor(RequestInterceptor(storage, db.getCacheDao())).build()
        api = buildRetrofit(client).create(RemoteApi::class.java)
    }

    @After
    fun tearDown() {
        server.stop()
        db.close()
    }

    /** Idles the main looper until [done] holds (the requests run on Rx io threads). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun searchShowsTheServersResultsAndKeepsTheQueryInHistory() {
        val vm = SearchViewModel(api, storage, db)
        // typing: the hashtags matching the text are suggested
        vm.queryTextLiveData.value = "spa"
        waitFor { vm.hashTagAdapter.items.isNotEmpty() }
        assertEquals(listOf("Space"), vm.hashTagAdapter.items.map { it.name })

        assertTrue(SearchViewModel.performSearch(vm, "space", true, false, false, false, 0))
        waitFor { vm.searchAdapter.items.isNotEmpty() }
        assertEquals(listOf("w07", "v04"), vm.searchAdapter.items.map { it.id })
        assertEquals(2, vm.pageNumber)

        // a saved search is listed as history when the search box is emptied
        vm.saveSearchHistory("space", "Space", 2L)
        waitFor { db.getFavoriteDao().getAll().blockingGet().isNotEmpty() }
        vm.queryTextLiveData.value = ""
        waitFor { vm.hashTagAdapter.items.any { it.isHistory } }
        assertEquals(listOf("space"), vm.hashTagAdapter.items.map { it.hashTag })
    }

    @Test
    fun homeFeedShowsTheServersFirstPage() {
        val vm = MainFragmentViewModel(api, storage, db)
        vm.fetchWallpapers(true)
        waitFor { vm.wallpaperAdapter.items.isNotEmpty() }
        // the server's first image page (hashtag "" matches all) with a video after every third image and
        // a hashtag row at 7, and the next page to ask for
        assertEquals(listOf("w01", "w02", "w03", "v01", "w04", "w05", "w06", "", "v02"), vm.wallpaperAdapter.items.map { it.id })
        assertEquals(2, storage.pageNumberWall)
    }

    @Test
    fun homeFeedFallsBackToTheBundledWallpapersWhenTheServerIsDown() {
        server.stop()
        val vm = MainFragmentViewModel(api, storage, db)
        vm.fetchWallpapers(true)
        waitFor { vm.wallpaperAdapter.items.isNotEmpty() }
        // the bundled images with a bundled video after the third
        assertEquals(listOf("w01", "w02", "w03", "v01", "w04"), vm.wallpaperAdapter.items.map { it.id })
    }
}
