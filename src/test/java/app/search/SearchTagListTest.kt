package app.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hd.hdvideo.wallpaper.R
import com.hd.hdvideo.wallpaper.StartRunner
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The Search tab's tag tiles from the app's start, with native ads on and a longer tag list. */
@RunWith(RobolectricTestRunner::class)
class SearchTagListTest {
    private val runner = StartRunner()

    @After
    fun tearDown() = runner.stop()

    @Test
    fun everyTagShowsBesideTheAdRows() {
        // eleven tags: the first ad row falls among the tiles
        val data = File("target/server-data-tags").also { File("stubs/server-data").copyRecursively(it, true) }
        val tags = listOf("Forest", "Ocean", "Rain", "Desert").mapIndexed { i, name -> """{"id": ${20 + i}, "name": "$name", "hashTag": "${name.lowercase()}"},""" }
        File(data, "catalog.json").run {
            writeText(readText().replace("\"supportNative\": false", "\"supportNative\": true").replace("\"hashtags\": [", "\"hashtags\": [" + tags.joinToString("")))
        }
        runner.start(data)
        runner.activity.findViewById<View>(R.id.search_btn).performClick()
        fun tiles() = runner.shownFragments().firstOrNull { it is SearchFragment }?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(runner.runUntil(10_000) { (tiles()?.adapter?.itemCount ?: 0) > 3 })
        val list = tiles()!!
        // scrolled as a thumb would, the list's last tag shows
        assertTrue(runner.runUntil(10_000) {
            list.scrollBy(0, list.height / 2)
            runner.visibleTexts().contains("Snow")
        })
    }
}
