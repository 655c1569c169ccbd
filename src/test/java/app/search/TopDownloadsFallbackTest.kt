package app.search

import app.config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bundled top downloads (raw data.zip, walltopdown.d) that an empty top-downloads search falls back to. */
@RunWith(RobolectricTestRunner::class)
class TopDownloadsFallbackTest {

    @After
    fun resetConfig() {
        AppConfig.commonInfo.isActiveServer = true
    }

    @Test
    fun bundledTopDownloadsAreTheConfiguredServersLine() {
        assertEquals(listOf("w07", "v02", "w03", "w05", "v01", "v04"), HashTagLoader.call().map { it.id })
        // with the server switched off nothing is bundled
        AppConfig.commonInfo.isActiveServer = false
        assertEquals(emptyList<String>(), HashTagLoader.call().map { it.id })
    }
}
