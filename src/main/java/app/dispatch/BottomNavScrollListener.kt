/*
 * Hides or fades the main activity's bottom navigation while a list scrolls and brings it back
 * once scrolling stops.
 */
package app.dispatch

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MainLayoutBinding
import app.ui.bindingadapter.fadeView
import com.hd.hdvideo.wallpaper.ui.main.MainActivity

class BottomNavScrollListener(activity: MainActivity?) : RecyclerView.OnScrollListener() {

    private val activity: MainActivity?

    init {
        this.activity = activity
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && activity != null) {
            val canScrollDown = recyclerView.canScrollVertically(1)
            activity.hideBottomNav(activity.lastVisibility)
            // When the list can still scroll down, the nav returns after 1000 ms; at the end of
            // the list, it returns at once.
            activity.showBottomNav(activity.lastVisibility, if (canScrollDown) 1000L else 0L)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        activity?.let {
            val isScrollingDown = dy > 0
            if (it.isBottomNavReady) {
                it.hideBottomNav(it.lastVisibility)
                // Fades only when the scroll direction flips; a dy of zero counts as not scrolling
                // down.
                if (it.hasScrolledDown != isScrollingDown) {
                    it.hasScrolledDown = isScrollingDown
                    val bottomNavigationView = (it.dataBinding as MainLayoutBinding).bottomNavigationView
                    bottomNavigationView.fadeView(isScrollingDown)
                }
            }
        }
    }
}
