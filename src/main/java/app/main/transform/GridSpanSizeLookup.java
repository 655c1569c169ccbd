package app.main.transform;

import androidx.recyclerview.widget.GridLayoutManager;

import app.hd.video.wallpaper.ui.base.adapter.BaseRecyclerAdapter;

/**
 * Content, span-all and banner items take one span; every other type, loading included, takes the
 * full spanCount.
 */
public final class GridSpanSizeLookup extends GridLayoutManager.c_2 {
    public final HomeAdapter owner;

    public GridSpanSizeLookup(HomeAdapter homeAdapter) {
        this.owner = homeAdapter;
    }

    @Override
    public int c(int i2) {
        int itemType = this.owner.c(i2);
        BaseRecyclerAdapter adapter = this.owner;
        if (itemType == adapter.viewTypeContent || itemType == adapter.viewTypeSpanAll || itemType == adapter.viewTypeBanner) {
            return 1;
        }
        int loadingType = adapter.viewTypeLoading;
        return adapter.spanCount;
    }
}
