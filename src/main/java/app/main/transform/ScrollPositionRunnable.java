/*
 * Deferred scroll check: it records whether the list moved down since the last run, stores the new
 * offset, and reports the visible items with true passed to findVisibleItems.
 */
package app.main.transform;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollPositionRunnable implements Runnable {
    public final WallpaperAdapter adapter;

    public ScrollPositionRunnable(WallpaperAdapter wallpaperAdapter) {
        this.adapter = wallpaperAdapter;
    }

    @Override
    public final void run() {
        WallpaperAdapter adapter = this.adapter;
        RecyclerView view = adapter.getRecyclerView();
        if (adapter.isScrollTrackingEnabled && view != null) {
            int computeVerticalScrollOffset = view.computeVerticalScrollOffset();
            // An unchanged offset counts as down: 300 after 300 gives true, 250 after 300 gives
            // false.
            adapter.isScrollingDown = computeVerticalScrollOffset >= adapter.lastScrollOffset;
            adapter.lastScrollOffset = computeVerticalScrollOffset;
            adapter.onVisibleItemsChanged(adapter.findVisibleItems(view, true));
        }
    }
}
