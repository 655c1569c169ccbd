/*
 * Builds a category list from two categories and lays it out under Robolectric in a two-column
 * grid 720 pixels wide, then checks the rows that the adapter produces. The adapter turns each
 * category into two rows: a title row and a horizontal strip row. Before any row is bound, the
 * adapter gets a Glide request manager tied to the application context. Each strip row holds its
 * own inner WallpaperAdapter. That adapter's items show how many previews a category keeps.
 */
package app.collection

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.hd.hdvideo.wallpaper.data.model.CategoryModel
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel
import com.hd.hdvideo.wallpaper.ui.custom.CustomGridLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The categories list: a title row and a preview strip per category. */
@RunWith(RobolectricTestRunner::class)
class CategoryListTest {

    @Test
    fun eachCategoryShowsItsTitleAndAStripOfAtMostFivePreviews() {
        val context = RuntimeEnvironment.getApplication()
        // There are seven wallpapers, w1 to w7. The first category gets all seven and the second
        // gets only w1 and w2, so the cut to five can only show in the first.
        val walls = (1..7).map { WallpaperModel().apply { id = "w$it"; url = "w$it.png" } }
        val adapter = CategoryAdapter()
        adapter.requestManager = Glide.with(context)
        adapter.setData(listOf(CategoryModel("nature", "Nature", walls.toMutableList()), CategoryModel("sky", "Sky", walls.take(2).toMutableList())))
        val list = RecyclerView(context)
        list.layoutManager = CustomGridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        list.adapter = adapter
        // two passes: the first sizes the cells (the grid's layout listener), the second lays them out
        repeat(2) {
            // Runs the pending main-looper work before each measure-and-layout pass.
            shadowOf(Looper.getMainLooper()).idle()
            // The size is fixed at 720 by 4000, and the height leaves room for all four rows to
            // become attached children for the holder lookups below.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 720, 4000)
        }

        // Two rows per category: 2 categories × 2 = 4 items.
        assertEquals(4, adapter.itemCount)
        // Only attached children are read, so the checks below see only rows that were actually
        // laid out.
        val holders = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
        val titles = holders.filterIsInstance<CategoryAdapter.CategoryItemViewHolder>()
        assertEquals(listOf("Nature", "Sky"), titles.map { it.binding.titleView.text.toString() })
        val strips = holders.filterIsInstance<CategoryAdapter.HorizontalImagesViewHolder>()
            .map { (it.binding.recyclerView.adapter as CategoryAdapter.WallpaperAdapter).items.map { w -> w.id } }
        // The seven-wallpaper strip stops at w5, while the two-wallpaper strip keeps both of its
        // items.
        assertEquals(listOf(listOf("w1", "w2", "w3", "w4", "w5"), listOf("w1", "w2")), strips)
    }
}
