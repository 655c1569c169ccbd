package app.main.transform

import android.view.View
import androidx.databinding.ViewDataBinding
import app.ui.adapter.BindingAdapter
import app.ui.bindingadapter.setViewVisibleOrGone
import app.ui.bindingadapter.toObjectKey as objectKeyOf
import app.ui.bindingadapter.updateNavigationState as setNavigationState

// The names the grid adapters read, over the binding runtime's and the helpers' members.

val <D, V : ViewDataBinding> BindingAdapter.BindingViewHolder<D, V>.dataBinding: V get() = binding

val ViewDataBinding.rootView: View get() = root

/** Note: [isGone] true hides the view (see View.setViewVisibleOrGone). */
fun setViewVisibleOrGone(view: View, isGone: Boolean) = view.setViewVisibleOrGone(isGone)

val Float.dpToPxFloat: Float get() = app.ui.bindingadapter.dpToPxFloat(this)

val String.toObjectKey: Any get() = objectKeyOf()

val app.ui.binding.CardsBinding.cardView1: com.hd.hdvideo.wallpaper.ui.custom.AnimCardView get() = card1
val app.ui.binding.CardsBinding.cardView2: com.hd.hdvideo.wallpaper.ui.custom.AnimCardView get() = card2
val app.ui.binding.CardsBinding.cardView3: com.hd.hdvideo.wallpaper.ui.custom.AnimCardView get() = card3
val app.ui.binding.CardsBinding.icon1: android.widget.ImageView get() = iconCards1
val app.ui.binding.CardsBinding.icon2: android.widget.ImageView get() = iconCards2
val app.ui.binding.CardsBinding.icon3: android.widget.ImageView get() = iconCards3

/** The home grid's span size lookup, set on its layout manager. */
typealias HomeScrollListener = GridSpanSizeLookup

var androidx.recyclerview.widget.GridLayoutManager.scrollListener: androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    get() = spanSizeLookup
    set(value) {
        spanSizeLookup = value
    }

fun app.ui.adapter.PagedGridAdapter<*>.setRequestManager(manager: com.bumptech.glide.RequestManager) {
    requestManager = manager
}

/** The navigation arrows of the hosting screen: [hide] the back one, [show] the forward one disabled. */
fun androidx.fragment.app.Fragment.updateNavigationState(hide: Boolean, show: Boolean) =
    setNavigationState(hide, show)

/** The grid's item spacing (PagedGridAdapter keeps it in lastScrollState for its layout listener). */
var app.ui.adapter.PagedGridAdapter<*>.spacing: Int
    get() = lastScrollState
    set(value) {
        lastScrollState = value
    }
