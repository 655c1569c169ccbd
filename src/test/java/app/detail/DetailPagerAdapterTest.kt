/*
 * Fills the detail pager with ten wallpapers and checks where the ad page falls and how page
 * positions map back to wallpapers. It does this twice, first with the global
 * AdManager.adsDisabled flag off and then with it on.
 */
package app.detail

import app.ads.admob.AdManager
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The detail pager puts a native-ad page after every seven wallpapers unless ads are off. */
@RunWith(RobolectricTestRunner::class)
class DetailPagerAdapterTest {

    @Test
    fun adPagesSitBetweenTheWallpapers() {
        val wallpapers = (1..10).map { WallpaperModel(id = "w$it", url = "w$it.png") }
        val adapter = DetailPagerAdapter { _, _ -> null }
        adapter.setWallpapers(wallpapers)

        // Ten wallpapers plus one ad page after the seventh gives 11 pages. Position 7 has view
        // type 2 and no wallpaper, and position 8 is w8.
        assertEquals(11, adapter.count)
        assertEquals(2, adapter.getViewType(7))
        assertNull(adapter.getValidWallpaper(7))
        assertEquals("w8", adapter.getValidWallpaper(8)?.id)

        // The flag is global, so finally puts it back for other tests. While it is set there are
        // 10 pages and w8 moves to position 7.
        AdManager.adsDisabled = true
        try {
            assertEquals(10, adapter.count)
            assertEquals("w8", adapter.getValidWallpaper(7)?.id)
        } finally {
            AdManager.adsDisabled = false
        }
    }
}
