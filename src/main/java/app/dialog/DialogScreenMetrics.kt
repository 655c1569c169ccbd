/*
 * Every function here forwards unchanged to ScreenMetrics; width and height repeat screenWidth and
 * screenHeight, and both AppSettings extension properties return this same object.
 */
package app.dialog

import android.util.DisplayMetrics
import app.image.util.ScreenMetrics
import app.settings.AppSettings

/** The screen metrics as the dialogs read them through AppSettings: the app's one ScreenMetrics. */
object DialogScreenMetrics {
    fun displayMetrics(): DisplayMetrics = ScreenMetrics.getDisplayMetrics()
    fun screenWidth(): Int = ScreenMetrics.getScreenWidth()
    fun screenHeight(): Int = ScreenMetrics.getScreenHeight()
    fun width(): Int = ScreenMetrics.getScreenWidth()
    fun height(): Int = ScreenMetrics.getScreenHeight()
}

val AppSettings.screenMetrics: DialogScreenMetrics
    get() = DialogScreenMetrics

@Suppress("PropertyName")
val AppSettings.ScreenMetrics: DialogScreenMetrics
    /**
     * Without this name, both properties would compile to the same JVM getter, getScreenMetrics,
     * and clash.
     */
    @JvmName("getScreenMetricsObject")
    get() = DialogScreenMetrics
