/*
 * Crops a 2 by 4 bitmap, red on top and blue below, with BitmapCropper. The NATIVE graphics mode
 * makes real pixels readable. The test checks which rows each crop type keeps for a 2 by 2 target,
 * and what size comes out when the target is 0 by 0.
 */
package app.image.util

import android.graphics.Bitmap
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BitmapCropperTest {
    @Test
    fun cropCoversTheTargetAndAlignsByCropType() {
        // 2x4: top half red, bottom half blue; into 2x2 the scale stays 1 and two rows overflow
        val source = Bitmap.createBitmap(2, 4, Bitmap.Config.ARGB_8888)
        for (y in 0 until 4) for (x in 0 until 2) source.setPixel(x, y, if (y < 2) Color.RED else Color.BLUE)
        // Local helper: crops the source to a 2 by 2 target with 0 as the last argument.
        fun crop(type: BitmapCropper.CropType) = BitmapCropper.crop(BitmapCropper.INSTANCE, source, type, 2, 2, 0)

        // Reading column 0 of each crop: TOP keeps rows 0 and 1, which are red. CENTER keeps rows
        // 1 and 2, red then blue. BOTTOM keeps rows 2 and 3, which are blue.
        assertEquals(listOf(Color.RED, Color.RED), crop(BitmapCropper.CropType.TOP).let { listOf(it.getPixel(0, 0), it.getPixel(0, 1)) })
        assertEquals(listOf(Color.RED, Color.BLUE), crop(BitmapCropper.CropType.CENTER).let { listOf(it.getPixel(0, 0), it.getPixel(0, 1)) })
        assertEquals(listOf(Color.BLUE, Color.BLUE), crop(BitmapCropper.CropType.BOTTOM).let { listOf(it.getPixel(0, 0), it.getPixel(0, 1)) })

        // With a null type, a 0 by 0 target and 7 as the last argument, the result takes the
        // screen's width and height.
        val screen = BitmapCropper.crop(BitmapCropper.INSTANCE, source, null, 0, 0, 7)
        assertEquals(ScreenMetrics.getScreenWidth() to ScreenMetrics.getScreenHeight(), screen.width to screen.height)
        // With TOP, a 0 by 0 target and 0 as the last argument, the source's own 2 by 4 size comes
        // back.
        assertEquals(2 to 4, BitmapCropper.crop(BitmapCropper.INSTANCE, source, BitmapCropper.CropType.TOP, 0, 0, 0).let { it.width to it.height })
    }
}
