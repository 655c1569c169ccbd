package app.collection

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.cardview.widget.CardView
import app.image.util.ScreenMetrics
import app.ui.binding.SectionHeaderBinding
import app.ui.bindingadapter.dpToPxFloat

// The names the category list reads, over the binding's, the screen's and the helpers' members.

val SectionHeaderBinding.label get() = titleView

/** A tap on one preview of a category strip. */
typealias CategoryImageClickListener = ItemClickListener

/** The device screen. */
object screen {
    fun width(): Int = ScreenMetrics.getScreenWidth()
}

/** Rounds the view's corners by [radius] dp: a card's own radius, else an outline clip. */
fun View.setRoundCorners(radius: Float) {
    val px = dpToPxFloat(radius)
    if (this is CardView) {
        this.radius = px
    } else {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, px)
            }
        }
        clipToOutline = true
    }
}

var CategoryAdapter.onItemClickListener: ((View, Int, com.hd.hdvideo.wallpaper.data.model.CategoryModel) -> Unit)?
    get() = onItemClick
    set(value) {
        onItemClick = value
    }

var CategoryAdapter.onScrolledListener: ((Int) -> Unit)?
    get() = onPositionChanged
    set(value) {
        onPositionChanged = value
    }
