/*
 * Drives the Search tab through StartRunner, as a user would. Setup starts the app, taps the
 * search button, waits for the Trending tiles, then keeps the SearchFragment's view and its
 * SearchView for the tests. Helpers type a word and press the keyboard's search key, or scroll the
 * tag list until a tile appears. The tests read result ids from the wallpapers list adapter. Every
 * check waits with runUntil because results arrive asynchronously, and tearDown stops the runner.
 */
package app.search

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hd.hdvideo.wallpaper.R
import com.hd.hdvideo.wallpaper.StartRunner
import com.hd.hdvideo.wallpaper.ui.custom.SearchView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Search tab from the app's start, driven as a user would: typing, the keyboard's search key, tile taps. */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    private val runner = StartRunner()
    private lateinit var screen: View
    private lateinit var box: SearchView

    @Before
    fun openSearchTab() {
        runner.start()
        runner.activity.findViewById<View>(R.id.search_btn).performClick()
        // The Trending text shows that the tab has loaded, so the fragment and the box are looked
        // up only after it appears.
        assertTrue(runner.runUntil(10_000) { runner.visibleTexts().contains("Trending") })
        screen = runner.shownFragments().first { it is SearchFragment }.requireView()
        box = find(screen) { it is SearchView } as SearchView
    }

    @After
    fun tearDown() = runner.stop()

    /**
     * Depth-first search that returns the first matching view, the given view included, or null
     * when nothing matches.
     */
    private fun find(view: View, match: (View) -> Boolean): View? =
        if (match(view)) view else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    private fun type(word: String) {
        box.performClick()
        box.editText.setText(word)
        box.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** Scrolls the landing list, as a thumb would, until the tile shows, then taps it. */
    private fun tapTile(name: String) = card(name).findViewById<View>(R.id.imageView).performClick()

    /**
     * The card is taken as the parent of the TextView whose text equals the name.
     */
    private fun card(name: String): View {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        val tile = { find(list) { it is TextView && it.text.toString() == name } }
        // Up to ten rounds: each round waits 500 ms for the tile and scrolls half a list height if
        // the tile is still missing. A tile that never shows makes the !! below throw.
        repeat(10) { if (!runner.runUntil(500) { tile() != null }) list.scrollBy(0, list.height / 2) }
        return tile()!!.parent as View
    }

    private fun results() = (screen.findViewById<RecyclerView>(R.id.wallpapersRv).adapter as SearchListAdapter).items.map { it.id }

    @Test
    fun typedKeywordsShowTheirResultsAndStayInTheHistoryByName() {
        type("space")
        assertTrue(runner.runUntil(5_000) { results().firstOrNull() == "w07" })
        type("city")
        assertTrue(runner.runUntil(5_000) { results().firstOrNull() == "w04" })
        assertEquals("city", box.getText())
        // A word with no matches makes the no-result text visible instead of a list.
        type("zzzz")
        assertTrue(runner.runUntil(5_000) { screen.findViewById<View>(R.id.noResultTV).isShown })
        // an emptied box lists the history
        box.performClick()
        box.editText.setText("")
        // An empty box lists all three earlier words by name.
        assertTrue(runner.runUntil(5_000) { runner.visibleTexts().containsAll(listOf("zzzz", "city", "space")) })
    }

    @Test
    fun aWordTypedOverATappedTagSearchesThatWord() {
        tapTile("Nature")
        assertTrue(runner.runUntil(5_000) { results().firstOrNull() == "w01" })
        type("city")
        assertTrue(runner.runUntil(5_000) { results().firstOrNull() == "w04" })
    }

    @Test
    fun aTilesCardSearchesNoTagByItsRowPosition() {
        // the last tile's row position lies past the tag list (three header rows come first)
        card("Snow").performClick()
        // The condition never holds, so the loop runs the full 500 ms and lets the click settle
        // before the box is read.
        runner.runUntil(500) { false }
        assertEquals("", box.getText())
    }

    @Test
    fun topDownloadsShowTheBundledListWithTheServerDown() {
        // With the server stopped, the top-downloads results must equal the bundled list of six
        // ids.
        runner.server.stop()
        tapTile("Top downloads")
        assertTrue(runner.runUntil(5_000) { results() == listOf("w07", "v02", "w03", "w05", "v01", "v04") })
    }
}
