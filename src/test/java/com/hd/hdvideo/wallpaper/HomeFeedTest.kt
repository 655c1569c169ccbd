package com.hd.hdvideo.wallpaper

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.collection.CategoryFragment
import app.home.HomeFragment
import app.main.transform.HomeAdapter
import app.main.transform.HomeFragment as FeaturedFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The home feed and Collection from the app's start, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeFeedTest {
    private val runner = StartRunner()

    @After
    fun tearDown() = runner.stop()

    private fun tap(id: Int) = runner.activity.findViewById<View>(id).performClick()

    @Test
    fun homeFeedAndCollectionFromTheStart() {
        // a server whose config turns native ads on: the grid holds ad rows (the AdMob stand-in fills none)
        val data = File("target/server-data-ads").also { File("stubs/server-data").copyRecursively(it, true) }
        File(data, "catalog.json").run { writeText(readText().replace("\"supportNative\": false", "\"supportNative\": true")) }
        runner.start(data)

        // Collection: each category's title shows below the bar
        tap(R.id.collection_btn)
        val collection = runner.shownFragments().single { it is CategoryFragment } as CategoryFragment
        val categories = collection.dataBinding.recyclerView
        assertTrue(runner.runUntil { categories.childCount > 0 })
        val bar = collection.requireView().findViewById<View>(R.id.appBarLayout)
        val (barAt, titleAt) = IntArray(2) to IntArray(2)
        bar.getLocationOnScreen(barAt)
        categories.getChildAt(0).findViewById<View>(R.id.tvTitle).getLocationOnScreen(titleAt)
        assertTrue(titleAt[1] >= barAt[1] + bar.height)
        runner.screenshot("collection.png")

        // back on Home the grid has the config (its ad rows) and the stand-in's videos and images
        tap(R.id.home_button)
        val home = runner.shownFragments().single { it is HomeFragment } as HomeFragment
        val list = home.getTabFragment<FeaturedFragment>(0)!!.dataBinding.recyclerView
        val adapter = list.adapter as HomeAdapter
        assertTrue(runner.runUntil { adapter.items.size > 4 })
        assertFalse(adapter.noNativeAds)
        assertTrue(adapter.items.any { it.isVideo } && adapter.items.any { it.id.startsWith("w") })

        // Home tapped again on a grid scrolled by less than a row: back to the top, nothing reloaded
        val first = adapter.items.first()
        list.scrollBy(0, 200)
        tap(R.id.home_button)
        assertTrue(runner.runUntil(5_000) { !list.canScrollVertically(-1) })
        assertEquals(first, adapter.items.first())

        // scrolling to the end, past the ad rows, loads page 2 from the stand-in
        val page2 = "/api/image/serverinfo?hashtags=none&type=image&page=2"
        assertTrue(runner.runUntil { list.scrollBy(0, 600); adapter.items.any { it.id == "w07" } })
        assertTrue(runner.server.requests.any { it.startsWith(page2) })
    }

    @Test
    fun firstVideoPreviewPlaysAtLaunch() {
        runner.start()
        val home = runner.shownFragments().single { it is HomeFragment } as HomeFragment
        val adapter = home.getTabFragment<FeaturedFragment>(0)!!.dataBinding.recyclerView.adapter as HomeAdapter
        // untouched: the first video card's preview is fetched and plays
        assertTrue(runner.runUntil(10_000) {
            runner.server.requests.any { it.endsWith("/thumb/v01.mp4") } &&
                adapter.isPlayersReady() && adapter.exoPlayers.any { it.currentUrl != null && it.player.playWhenReady && it.playerView.isShown }
        })
    }

    @Test
    fun previewStaysOnItsCardAfterADrag() {
        runner.start()
        val home = runner.shownFragments().single { it is HomeFragment } as HomeFragment
        val list = home.getTabFragment<FeaturedFragment>(0)!!.dataBinding.recyclerView
        val adapter = list.adapter as HomeAdapter
        // the wallpaper of the card each player's view stands in, for the players in a card
        fun shownIn() = adapter.exoPlayers.mapNotNull { player ->
            (player.playerView.parent as? View)?.let { list.findContainingViewHolder(it) }
                ?.let { adapter.getWallpaper(it.bindingAdapterPosition) to player }
        }
        fun v01Plays() = shownIn().any { (wallpaper, player) -> wallpaper.id == "v01" && player.player.playWhenReady }
        assertTrue(runner.runUntil(10_000) { v01Plays() })

        // a finger drags the grid up 150 px and lets go
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float, after: Long = 16) {
            SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + after)
            list.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, 100f, y, 0))
        }
        touch(MotionEvent.ACTION_DOWN, 400f)
        for (step in 1..15) touch(MotionEvent.ACTION_MOVE, 400f - step * 10)
        touch(MotionEvent.ACTION_UP, 250f, 300)
        runner.runUntil(3_000) { false }
        assertTrue(v01Plays())
        assertTrue(shownIn().all { it.first.isVideo })
    }
}
