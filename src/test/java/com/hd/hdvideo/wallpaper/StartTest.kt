/*
 * Checks the main screen after the app's full start, since setUp blocks until the main screen
 * shows. The tests cover the default Home tab and its labels, switching tabs with the bottom
 * navigation, and the drawer that opens from Home's menu button. Each test begins from freshly
 * reset process statics.
 */
package com.hd.hdvideo.wallpaper

import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start job through the app's own start and navigation, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val runner = StartRunner()

    @Before
    fun setUp() {
        runner.start()
    }

    @After
    fun tearDown() = runner.stop()

    @Test
    fun mainScreenShowsHome() {
        assertEquals("app.home.HomeFragment", runner.shownTab())
        assertTrue(runner.visibleTexts().containsAll(listOf("Home", "Collection", "Search")))
    }

    @Test
    fun bottomNavigationSwitchesTabs() {
        // Each button is paired with its index in StartRunner.TABS, and the loop ends back on
        // Home.
        for ((button, tab) in listOf(R.id.collection_btn to 1, R.id.search_btn to 2, R.id.home_button to 0)) {
            runner.activity.findViewById<View>(button).performClick()
            // The result of the wait is ignored, so a timeout shows up as a failure of the
            // assertion that follows.
            runner.runUntil(5_000) { runner.shownTab() == StartRunner.TABS[tab] }
            assertEquals(StartRunner.TABS[tab], runner.shownTab())
            assertTrue(runner.activity.findViewById<View>(button).isSelected)
        }
    }

    @Test
    fun drawerOpensFromTheHomeMenu() {
        // The drawer is taken to be the first child of the activity's content view.
        val drawer = (runner.activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as DrawerLayout
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        runner.shownFragments().first { it.javaClass.name == "app.home.HomeFragment" }
            .requireView().findViewById<View>(R.id.menuBtn).performClick()
        runner.runUntil(5_000) { drawer.isDrawerOpen(GravityCompat.START) }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        assertTrue(runner.visibleTexts().contains(runner.activity.getString(R.string.menu_settings)))
        // Signed out: the login row shows, the avatar and name row does not.
        assertTrue(runner.activity.findViewById<View>(R.id.loginButton).isShown)
        // The name row stays hidden while no user is signed in.
        assertFalse(runner.activity.findViewById<View>(R.id.nameTv).isShown)
    }
}
