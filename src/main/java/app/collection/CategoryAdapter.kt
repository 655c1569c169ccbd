/*
 * Shows categories in a paged grid where each category fills two adapter positions: an even
 * position holds a title row and the next odd position holds a horizontal strip of up to five
 * wallpaper previews. Rows are mapped back to categories by halving the position, and the view
 * type decides which holder is created and bound. Each strip gets a fresh inner WallpaperAdapter
 * on bind. That adapter loads images through the outer adapter's requestManager and
 * requestOptions, so both must be set before rows are bound. Title taps and preview taps go to
 * separate listener classes that receive this adapter.
 */
package app.collection

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingAdapter.BindingViewHolder
import app.ui.adapter.PagedGridAdapter
import app.ui.adapter.BindingAdapter as BaseListAdapter
import app.ui.binding.SectionHeaderBinding as CollectionViewBinding
import app.ui.binding.RecyclerViewBinding as ItemHorizontalScrollImagesCollectionBinding
import app.ui.binding.CardBinding as ItemWallpaperBinding
import com.hd.hdvideo.wallpaper.App
import com.hd.hdvideo.wallpaper.R
import com.hd.hdvideo.wallpaper.data.model.CategoryModel
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel
import com.hd.hdvideo.wallpaper.ui.custom.AnimCardView
import java.util.Random

class CategoryAdapter : PagedGridAdapter<CategoryModel>() {

    /**
     * Shared by every inner WallpaperAdapter to pick card background colours.
     */
    private val random = Random()
    @JvmField
    var itemClickListener: ((Int, CategoryModel, View) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // Odd positions use viewTypeSpanAll to mean the preview strip row.
        return if (position % 2 == 0) viewTypeContent else viewTypeSpanAll
    }

    // Each category takes two rows: its title and a row of preview images.
    override val contentCount: Int get() {
        // Three categories give six positions, 0 to 5.
        return items.size * 2
    }

    override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // Both rows of a category map to the same item: positions 4 and 5 both give index 2.
        val itemIndex = position / 2
        when (holder) {
            is CategoryItemViewHolder -> {
                val category = items[itemIndex]
                holder.binding.label.text = category.name
                // The listener is given the row position, not the category index.
                holder.itemView.setOnClickListener(
                    CategoryClickListener(this@CategoryAdapter, position, category)
                )
            }
            is HorizontalImagesViewHolder -> {
                // A new nested adapter and layout manager are created on every bind, so a recycled
                // strip never keeps the previous category's adapter.
                val nestedAdapter = WallpaperAdapter()
                holder.binding.recyclerView.adapter = nestedAdapter
                holder.binding.recyclerView.layoutManager =
                    LinearLayoutManager(App.getApp(), LinearLayoutManager.HORIZONTAL, false)
                val categoryItem = items[itemIndex]
                // Caps the strip at five previews: eight walls show five, three walls show three.
                val maxItems = minOf(categoryItem.walls.size, 5)
                nestedAdapter.category = categoryItem
                // With no walls, setData is skipped and the new adapter keeps its initial list.
                if (maxItems != 0) {
                    nestedAdapter.setData(categoryItem.walls.subList(0, maxItems).toList())
                }
            }
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than viewTypeContent builds a preview strip.
        return if (viewType == viewTypeContent) {
            val binding = DataBindingUtil.inflate<CollectionViewBinding>(
                inflater, R.layout.item_collection_view, parent, false, null
            )
            CategoryItemViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ItemHorizontalScrollImagesCollectionBinding>(
                inflater, R.layout.item_horizontal_scroll_images_collection, parent, false, null
            )
            HorizontalImagesViewHolder(binding)
        }
    }

    class CategoryItemViewHolder(binding: CollectionViewBinding) :
        BindingViewHolder<CategoryModel, CollectionViewBinding>(binding)

    class HorizontalImagesViewHolder(binding: ItemHorizontalScrollImagesCollectionBinding) :
        BindingViewHolder<List<WallpaperModel>, ItemHorizontalScrollImagesCollectionBinding>(binding)

    inner class WallpaperAdapter : BaseListAdapter<WallpaperModel, ItemWallpaperBinding>(ImageLayoutProvider) {

        @JvmField
        var category: CategoryModel = CategoryModel()

        override fun onBindViewHolder(
            holder: BindingViewHolder<WallpaperModel, ItemWallpaperBinding>,
            position: Int
        ) {
            // Only the last item in the strip has its divider and label made visible here.
            val isLastItem = position == items.size - 1
            val binding = holder.binding
            val wallpaper = items[position]

            if (isLastItem) {
                binding.divider.visibility = View.VISIBLE
                binding.label.visibility = View.VISIBLE
            }

            val imageUrl = wallpaper.toUrl()
            // Uses the outer adapter's Glide manager and options, and attaches a request for the
            // getUrlFailMin image as thumbnail before loading into the icon.
            val request = this@CategoryAdapter.requestManager
                .load(imageUrl)
                .apply(this@CategoryAdapter.requestOptions)
            request.thumbnail(this@CategoryAdapter.requestManager.load(wallpaper.getUrlFailMin(imageUrl)))
            request.into(binding.icon)

            holder.itemView.setOnClickListener(
                CategoryImageClickListener(this@CategoryAdapter, position, this)
            )
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindingViewHolder<WallpaperModel, ItemWallpaperBinding> {
            val holder = super.onCreateViewHolder(parent, viewType)
            val itemLayoutParams = holder.itemView.layoutParams
            // Cards are a quarter of the screen wide with a 116:200 aspect. A 1080-pixel screen
            // gives 270 by 465, with the height rounded down by integer division.
            val itemWidth = screen.width() / 4
            itemLayoutParams.width = itemWidth
            itemLayoutParams.height = itemWidth * 200 / 116
            holder.itemView.layoutParams = itemLayoutParams
            holder.itemView.setRoundCorners(radius = 8f)
            val cardView = holder.itemView.findViewById<AnimCardView>(R.id.cardView)
            // The colour is chosen once per created holder with alpha 180, so a recycled card
            // keeps its colour across binds.
            cardView.setCardBackgroundColor(
                Color.argb(
                    180,
                    random.nextInt(256),
                    random.nextInt(256),
                    random.nextInt(256)
                )
            )
            return holder
        }
    }
}
