/*
 * Starts an API stub server that serves the stubs/server-data folder for each test. A video is
 * downloaded through RemoteApi and the file is followed through DataFileExtractor. writeToFile
 * stores the body under a name built from the URL. save copies it to a second path, and
 * extractFile copies it into cacheDirLazy. Each step is checked byte for byte against the source
 * file.
 */
package app.wallpaper.media

import app.network.RemoteApi
import app.ui.bindingadapter.buildRetrofit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.ApiStubServer
import java.io.File

/** A video download from the API stand-in is written to the cache, kept among the downloads, and copied for the live wallpaper. */
@RunWith(RobolectricTestRunner::class)
class DataFileExtractorTest {
    private lateinit var server: ApiStubServer

    @Before
    fun setUp() {
        server = ApiStubServer.start(0, File("stubs/server-data"))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun downloadIsWrittenSavedAndCopiedForTheLiveWallpaper() {
        val api = buildRetrofit(OkHttpClient()).create(RemoteApi::class.java)
        val url = server.baseUrl() + "media/video/full/v01.mp4"
        val expected = File("stubs/server-data/media/v01.mp4").readBytes()

        // blockingGet waits for the whole body, so the file is complete before it is read.
        val file = DataFileExtractor.writeToFile(api.download(url).blockingGet(), DataFileExtractor.fileNameFor(url))
        assertArrayEquals(expected, file.readBytes())

        val saved = DataFileExtractor.save(file, url)
        // The saved copy must sit at a different path from the downloaded file, with the same
        // bytes.
        assertTrue(saved.path != file.path)
        assertArrayEquals(expected, saved.readBytes())

        val live = DataFileExtractor.extractFile(file.path)!!
        assertTrue(live.parentFile == DataFileExtractor.cacheDirLazy.value)
        assertArrayEquals(expected, live.readBytes())
        // A path with no file behind it makes extractFile return null rather than throw.
        assertNull(DataFileExtractor.extractFile(File(file.parentFile, "missing.mp4").path))
    }
}
