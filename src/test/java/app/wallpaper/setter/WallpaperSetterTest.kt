/*
 * Uses Robolectric's shadow WallpaperManager to check which screens WallpaperSetter writes a
 * bitmap to.
 */
package app.wallpaper.setter

import android.app.WallpaperManager
import android.graphics.Bitmap
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Setting an image puts the bitmap in WallpaperManager, on the screens chosen. */
@RunWith(RobolectricTestRunner::class)
class WallpaperSetterTest {

    @Test
    fun imageGoesToTheChosenScreens() {
        val manager = shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication()))
        // A blank 40 x 80 bitmap; only its presence on each screen is checked, not its pixels.
        val bitmap = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888)

        // LOCK fills only the lock-screen slot and leaves the system slot null.
        assertTrue(WallpaperSetter.INSTANCE.setWallpaper(bitmap, WallpaperSetter.WallpaperTarget.LOCK, false, null))
        assertNotNull(manager.getBitmap(WallpaperManager.FLAG_LOCK))
        assertNull(manager.getBitmap(WallpaperManager.FLAG_SYSTEM))

        // BOTH also fills the system slot, and the call again returns true.
        assertTrue(WallpaperSetter.INSTANCE.setWallpaper(bitmap, WallpaperSetter.WallpaperTarget.BOTH, false, null))
        assertNotNull(manager.getBitmap(WallpaperManager.FLAG_SYSTEM))
    }
}
