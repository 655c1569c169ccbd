package app.main.transform

import android.view.View
import androidx.databinding.ViewDataBinding
import app.ui.bindingadapter.updateNavigationState as setNavigationState

// The names the grid adapters read, over the binding runtime's and the helpers' members.

val ViewDataBinding.rootView: View get() = root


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
