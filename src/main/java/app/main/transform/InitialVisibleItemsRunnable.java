/*
 * Deferred task that reports the adapter's currently visible items once, passing false to
 * findVisibleItems, where ScrollPositionRunnable passes true.
 */
package app.main.transform;

import androidx.recyclerview.widget.RecyclerView;

public final class InitialVisibleItemsRunnable implements Runnable {
    public final WallpaperAdapter adapter;

    public InitialVisibleItemsRunnable(WallpaperAdapter wallpaperAdapter) {
        this.adapter = wallpaperAdapter;
    }

    @Override
    public final void run() {
        WallpaperAdapter adapter = this.adapter;
        RecyclerView view = adapter.getRecyclerView();
        // Skips when no listener is set or the adapter has no RecyclerView attached.
        if (adapter.visibleItemsListener != null && view != null) {
            adapter.onVisibleItemsChanged(adapter.findVisibleItems(view, false));
        }
    }
}
