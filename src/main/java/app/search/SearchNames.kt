package app.search

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cache.preferences.AppStorage
import app.ui.binding.SearchActivityBaseBinding
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel

// The names the search screen reads, over the binding's, the view model's and the helpers' members.

val SearchActivityBaseBinding.wallpapersRv: RecyclerView get() = wallpapersRecyclerView

val SearchActivityBaseBinding.suggestRv: RecyclerView get() = suggestRecyclerView

val SearchActivityBaseBinding.noResultTV: TextView get() = noResultText

fun Float.dpToPx(): Int = app.ui.bindingadapter.dpToPx(this)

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
