/*
 * Builds MainViewModel by hand from a Retrofit RemoteApi, a PreferenceStorage and an in-memory
 * Room database, with ApiStubServer serving the files under stubs/server-data. The server's base
 * URL is set as a system property before AppPreferences.reload. The test calls loadCountry(true)
 * and pumps the main looper until resultLiveData2 turns true. It then checks the loaded config,
 * the order of the first two requests and the billing manager. tearDown stops the server, closes
 * the database, clears the property and resets process-wide state.
 */
package com.hd.hdvideo.wallpaper.ui.main

import android.os.Looper
import androidx.room.Room
import app.billing.BillingManager
import app.cache.preferences.PreferenceStorage
import app.config.AppConfig
import app.network.RemoteApi
import app.network.RequestInterceptor
import app.ui.bindingadapter.buildRetrofit
import app.wallpaper.video.core.config.settings.AppPreferences
import com.hd.hdvideo.wallpaper.StartRunner
import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.ApiStubServer
import java.io.File

/** The start-up config chain of MainViewModel (country, language, config) against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelConfigTest {
    private val server = ApiStubServer.start(0, File("stubs/server-data"))
    private val context = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets DAO calls made on the test's main thread pass Room's main-thread
     * check.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() {
        server.stop()
        db.close()
        // System properties live for the whole JVM, so the base URL would otherwise leak into
        // later tests.
        System.clearProperty(AppPreferences.BASE_URL_SETTING)
        // AppConfig keeps the loaded config in statics: later tests begin as in a fresh process.
        StartRunner.freshProcess()
    }

    @Test
    fun loadCountryLoadsTheConfigAndOpensTheMainScreen() {
        System.setProperty(AppPreferences.BASE_URL_SETTING, server.baseUrl())
        // Reloaded after the property is set, so that AppPreferences sees the server's base URL.
        AppPreferences.reload()
        val storage = PreferenceStorage(context, "config")
        val client = OkHttpClient.Builder().addInterceptor(RequestInterceptor(storage, db.getCacheDao())).build()
        val viewModel = MainViewModel(buildRetrofit(client).create(RemoteApi::class.java), storage, db)

        viewModel.loadCountry(true)
        val end = System.currentTimeMillis() + 10_000
        // Pumps the main looper every 20 ms until resultLiveData2 is true or 10 s pass; the
        // assertion below then reports a time-out.
        while (viewModel.resultLiveData2.value != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(true, viewModel.resultLiveData2.value)
        assertTrue(AppConfig.isConfigLoaded)
        // Query strings are cut off before comparing, so for example "/api/country?x=1" becomes
        // "/api/country". The first request must be the country and the second the config file.
        assertEquals(listOf("/api/country", "/config/configs.json"), server.requests.take(2).map { it.substringBefore('?') })
        assertTrue(BillingManager.instance != null)
    }
}
