package app.search

import app.cache.preferences.AppStorage
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel

// The names the search screen reads, over the binding's, the view model's and the helpers' members.

val SearchViewModel.userSettings: AppStorage get() = storage

var SearchViewModel.currentQuery: String
    get() = query
    set(value) {
        query = value
    }

/**
 * A search from the screen: [isMining] restarts the search (a new query goes back to page one),
 * [highRated] searches the top downloads, [isCouple] keeps couple wallpapers only.
 */
fun SearchViewModel.performSearch(query: String, isMining: Boolean, highRated: Boolean, isCouple: Boolean): Boolean =
    SearchViewModel.performSearch(this, query, isMining, highRated, isCouple, false, 0)

val com.hd.hdvideo.wallpaper.data.model.HashTags.value: String? get() = hashTag

val com.hd.hdvideo.wallpaper.data.model.HashTags.displayTitle: String? get() = name

val SearchAdapter.nativeAds: com.hd.hdvideo.wallpaper.data.model.AdsModel? get() = adModel

fun SearchAdapter.getItems(): List<com.hd.hdvideo.wallpaper.data.model.HashTags> = items

fun app.ui.adapter.PagedGridAdapter<*>.setRequestManager(manager: com.bumptech.glide.RequestManager) {
    requestManager = manager
}

fun com.hd.hdvideo.wallpaper.ui.custom.SearchView.setOnSearch(action: (String) -> Unit) {
    onSearch = action
}

fun com.hd.hdvideo.wallpaper.ui.custom.SearchView.setOnClickEvent(action: () -> Unit) {
    onClickEvent = action
}

fun com.hd.hdvideo.wallpaper.ui.custom.SearchView.setCurrentHashTags(hashTags: String?) {
    currentHashTags = hashTags
}

/** The screen sizes the search header reads. */
object AppSettings {
    object ScreenMetrics {
        fun statusBarHeight(): Int = app.image.util.ScreenMetrics.getStatusBarHeight()
    }
}

/** The grid's item spacing (PagedGridAdapter keeps it in lastScrollState for its layout listener). */
var app.ui.adapter.PagedGridAdapter<*>.spacing: Int
    get() = lastScrollState
    set(value) {
        lastScrollState = value
    }
