/*
 * Handles taps on the bottom navigation items, choosing the tab by the tapped view's index among
 * the bar's children. Tapping a tab that isn't selected switches to its fragment. Tapping the
 * selected tab acts inside the current fragment: home scrolls or refreshes, category scrolls to
 * the top, and search scrolls its visible list up or shows the keyboard. isSelected is read before
 * the last loop moves the selection to the tapped item. Each cast assumes currentFragment belongs
 * to the tapped tab.
 */
package app.ui.main

import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import app.collection.CategoryFragment as CollectionFragment
import app.search.SearchFragment
import app.ui.bindingadapter.setViewVisibleOrGone
import app.home.HomeFragment
import app.wallpaper.analytics.AppUsageEvent
import app.wallpaper.analytics.EventReporter
import kotlin.Pair
import com.hd.hdvideo.wallpaper.ui.main.MainActivity
import app.main.transform.HomeFragment as MainFragment

internal class BottomNavClickListener(private val activity: MainActivity) : View.OnClickListener {
  override fun onClick(view: View) {
    // If the view is not a child of the bar this is -1: no branch runs and the final loop
    // deselects every item.
    val actionPosition =
        activity.dataBinding.bottomNavigationView.children.indexOf(view)
    activity.onTabClicked(actionPosition)
    if (actionPosition == 0) {
      if (view.isSelected) {
        // Tapping the selected home tab again refreshes its first page
        val homeFragment = activity.currentFragment as HomeFragment
        // The checks short-circuit, so if selectTab(0) returns true nothing more happens. A
        // scrollToTop result that is false, or a missing fragment, both fall through to the
        // refresh.
        if (!homeFragment.selectTab(0) && homeFragment.getTabFragment<MainFragment>(0)?.scrollToTop() != true) {
          val fragment = homeFragment.getTabFragment<MainFragment>(0)
          if (fragment != null) {
            // The binding is touched only once the fragment has one.
            if (fragment.hasBinding()) {
              fragment.dataBinding.refreshLayout.isRefreshing = true
              // Clearing the disposables drops subscriptions still open from earlier fetches
              // before the forced fetch starts.
              fragment.viewModel.disposables.clear()
              fragment.viewModel.fetchWallpapers(true)
            }
          }
        }
      } else {
        activity.switchFragment(0)
      }
    } else if (actionPosition == 1) {
      if (view.isSelected) {
        val categoryFragment =
            activity.currentFragment as CollectionFragment
        if (categoryFragment.isViewReady()) {
          EventReporter.trackEventWithExtra(
              AppUsageEvent.ClickBackToTop, Pair("screenName", "CATEGORY"))
          categoryFragment.dataBinding.recyclerView.layoutManager?.smoothScrollToPosition(
              categoryFragment.dataBinding.recyclerView, null, 0)
        }
      } else {
        activity.switchFragment(1)
      }
    } else if (actionPosition == 2) {
      if (view.isSelected) {
        val searchFragment =
            activity.currentFragment as SearchFragment
        if (searchFragment.isViewReady()) {
          searchFragment.dataBinding.noResultTV.setViewVisibleOrGone(true)

          if (!searchFragment.isSearching()) {
            // The result of isClickable picks which list is acted on: the search results, or the
            // hashtag wallpapers (logged as HOME_HASH_TAG).
            if (searchFragment.viewModel.searchAdapter.isClickable()) {
              val searchGridLayoutManager =
                  searchFragment.dataBinding.recyclerView.layoutManager as GridLayoutManager
              // When the list is already at its first item, or is empty (returning -1), the
              // keyboard is shown instead of scrolling.
              if (searchGridLayoutManager.findFirstVisibleItemPosition() > 0) {
                EventReporter.trackEventWithExtra(
                    AppUsageEvent.ClickBackToTop, Pair("screenName", "SEARCH"))
                searchFragment.dataBinding.recyclerView.smoothScrollToPosition(0)
              } else {
                searchFragment.setKeyboardVisible(true)
              }
            } else {
              val secondGridLayoutManager =
                  searchFragment.dataBinding.wallpapersRecyclerView.layoutManager as GridLayoutManager
              if (secondGridLayoutManager.findFirstVisibleItemPosition() > 0) {
                EventReporter.trackEventWithExtra(
                    AppUsageEvent.ClickBackToTop, Pair("screenName", "HOME_HASH_TAG"))
                searchFragment.dataBinding.wallpapersRecyclerView.smoothScrollToPosition(0)
              } else {
                searchFragment.setKeyboardVisible(true)
              }
            }
          }
        }
      } else {
        activity.switchFragment(2)
      }
    }
    // Runs after every branch so that only the tapped item ends up selected.
    activity.dataBinding.bottomNavigationView.children.forEachIndexed { index, item ->
      item.isSelected = actionPosition == index
    }
  }
}
