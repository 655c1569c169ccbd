package com.hd.hdvideo.wallpaper

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start example (README): the API stand-in, then the app from the manifest's launcher
 * (App -> MainActivity -> splash -> main screen); prints what the screen shows and saves a
 * screenshot. Run: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartExample {
    private val runner = StartRunner()

    @After
    fun tearDown() = runner.stop()

    @Test
    fun start() {
        runner.startServer()
        runner.launch()
        val reached = runner.runUntil { runner.mainScreenShown() }
        println("main screen reached: $reached, tab: ${runner.shownTab()}")
        println("visible texts: ${runner.visibleTexts()}")
        println("API requests: ${runner.server.requests}")
        println("screenshot: ${runner.screenshot("start.png").absolutePath}")
        assertTrue(reached)
    }
}
