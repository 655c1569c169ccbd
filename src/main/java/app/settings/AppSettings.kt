package app.settings

import app.image.util.ScreenMetrics as DisplayScreen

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
        get() = DisplayScreen.getScreenHeight().toFloat() / DisplayScreen.getScreenWidth()

    /** The size a wallpaper image is decoded to before it is set: the screen's. */
    @JvmStatic
    fun requiredWidth(): Int = DisplayScreen.getScreenWidth()

    @JvmStatic
    fun requiredHeight(): Int = DisplayScreen.getScreenHeight()

    /** The screen size under the name the Java callers use: AppSettings.ScreenMetrics. */
    object ScreenMetrics {
        @JvmStatic
        fun getScreenWidth(): Int = app.image.util.ScreenMetrics.getScreenWidth()

        @JvmStatic
        fun getScreenHeight(): Int = app.image.util.ScreenMetrics.getScreenHeight()

        fun displayMetrics(): android.util.DisplayMetrics = app.image.util.ScreenMetrics.getDisplayMetrics()
        fun screenWidth(): Int = getScreenWidth()
        fun screenHeight(): Int = getScreenHeight()
        fun width(): Int = getScreenWidth()
        fun height(): Int = getScreenHeight()

        /** A tablet: the smallest screen side is at least 600 dp. */
        val isTabletMode: Boolean
            get() = app.image.util.ScreenMetrics.isTabletMode()

        /** Lite mode: the low-memory flag AppConfig holds. */
        @JvmStatic
        fun isLiteMode(): Boolean = app.config.AppConfig.isLowMemory
    }
}
