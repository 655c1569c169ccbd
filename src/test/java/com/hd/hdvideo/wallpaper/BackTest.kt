/*
 * Starts the app with StartRunner for each test, then presses Back or taps buttons. After each
 * step the looper runs for a full second so fragments and dialogs can settle. The tests cover
 * three paths: Back from a home tab returns to the first page and then asks before exiting, the
 * policy screen's back arrow returns to settings, and Back straight after opening the detail
 * screen leaves it cleanly.
 */
package com.hd.hdvideo.wallpaper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.detail.DetailFragment
import app.dialog.MoreAppDialog
import app.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Back from the app's start: system Back on the main screen's tabs and an in-screen back arrow. */
@RunWith(RobolectricTestRunner::class)
class BackTest {
    private val runner = StartRunner()

    @Before
    fun setUp() {
        runner.start()
    }

    @After
    fun tearDown() = runner.stop()

    /**
     * The condition is never true, so runUntil always spends the whole 1,000 ms.
     */
    private fun idle() = runner.runUntil(1_000) { false }

    private fun back() = runner.activity.onBackPressed().also { idle() }

    /**
     * Defaults to the top fragment's view; buttons in dialogs or the drawer pass their own root
     * view.
     */
    private fun tap(id: Int, root: View = runner.shownFragments().last().requireView()) =
        root.findViewById<View>(id).performClick().also { idle() }

    private fun topScreen() = runner.shownFragments().last().javaClass.simpleName

    @Test
    fun backGoesToFeaturedThenAsksBeforeExit() {
        val home = runner.shownFragments().first { it is HomeFragment } as HomeFragment
        // findViewsWithText fills the list with tab views labelled Trending, and single() fails
        // unless there is exactly one.
        val trending = ArrayList<View>().also { home.binding.tabLayout.findViewsWithText(it, "Trending", View.FIND_VIEWS_WITH_TEXT) }
        trending.single().performClick()
        idle()
        // Trending is page 1, and the first Back returns the pager to page 0 instead of leaving.
        assertEquals(1, home.binding.homeViewPager.currentItem)
        back()
        assertEquals(0, home.binding.homeViewPager.currentItem)
        back()
        // Back on page 0 opens a MoreAppDialog in the home fragment's child manager, listing three
        // apps.
        val dialog = home.childFragmentManager.findFragmentByTag("MoreAppDialog") as MoreAppDialog
        val rows = dialog.requireDialog().findViewById<RecyclerView>(R.id.dialogMoreAppRecycleView)
        assertEquals(3, rows.adapter!!.itemCount)
        // No removes the dialog and keeps the activity running; after a second Back reopens it,
        // Yes finishes the activity.
        tap(R.id.noBtn, dialog.requireDialog().window!!.decorView)
        assertNull(home.childFragmentManager.findFragmentByTag("MoreAppDialog"))
        assertFalse(runner.activity.isFinishing)
        back()
        val again = home.childFragmentManager.findFragmentByTag("MoreAppDialog") as MoreAppDialog
        tap(R.id.yesBtn, again.requireDialog().window!!.decorView)
        assertTrue(runner.activity.isFinishing)
    }

    @Test
    fun privacyPolicyBackArrowReturnsToSettings() {
        tap(R.id.menuBtn)
        // The settings row lives in the drawer, so it is searched from the window's decor view.
        tap(R.id.settingsButton, runner.activity.window.decorView)
        tap(R.id.privacyPolicyButton)
        assertEquals("PolicyFragment", topScreen())
        tap(R.id.backButton)
        assertEquals("SettingsFragment", topScreen())
    }

    @Test
    fun backAtOnceFromDetailLeavesNoPulse() {
        val grid = runner.home()
        assertTrue(runner.runUntil { grid.childCount > 0 })
        grid.getChildAt(0).performClick()
        val detail = runner.shownFragments().last() as DetailFragment
        // Back comes right after the tap, before any idle time, so it runs while the detail screen
        // is still entering.
        back()
        assertTrue(runner.shownFragments().none { it is DetailFragment })
        // The entry animator is cleared when the detail screen leaves, so nothing keeps pulsing.
        assertNull(detail.entryAnimator)
    }
}
