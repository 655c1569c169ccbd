package app.wallpaper.engine

import android.net.Uri
import app.cache.preferences.PreferenceStorage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The installed live wallpaper plays the video the detail screen saved for it. */
@RunWith(RobolectricTestRunner::class)
class VideoEngineTest {

    @Test
    fun installedWallpaperPlaysTheSavedVideo() {
        val context = RuntimeEnvironment.getApplication()
        val storage = PreferenceStorage(context, "config")
        val video = File(context.filesDir, "saved.mp4").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        storage.putString("key_save_video_path", video.path)

        // No engine attached: the engine counts as the installed wallpaper, not the preview.
        assertEquals(Uri.fromFile(video), VideoEngine(context, storage).videoUri)
    }
}
