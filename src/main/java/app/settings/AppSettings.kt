package app.settings

import app.image.util.ScreenMetrics

/**
 * App-wide display settings the paged grids read.
 */
object AppSettings {
    /**
     * Height-to-width ratio of a wallpaper cell: the screen's own, so a cell previews a wallpaper in the shape it
     * takes on the screen.
     */
    @JvmStatic
    val defaultAlpha: Float
        get() = ScreenMetrics.getScreenHeight().toFloat() / ScreenMetrics.getScreenWidth()

    /** The size a wallpaper image is decoded to before it is set: the screen's. */
    @JvmStatic
    fun requiredWidth(): Int = ScreenMetrics.getScreenWidth()

    @JvmStatic
    fun requiredHeight(): Int = ScreenMetrics.getScreenHeight()
}
