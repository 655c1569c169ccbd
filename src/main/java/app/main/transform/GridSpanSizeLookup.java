/*
 * Tells a GridLayoutManager how many columns each home adapter position takes, judged by its view
 * type.
 */
package app.main.transform;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.adapter.PagedGridAdapter;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final HomeAdapter owner;

    public GridSpanSizeLookup(HomeAdapter homeAdapter) {
        this.owner = homeAdapter;
    }

    @Override
    public int getSpanSize(int i2) {
        int itemType = this.owner.getItemViewType(i2);
        PagedGridAdapter adapter = this.owner;
        // Content, span-all and banner items each take one column; every other view type, the
        // loading type included, takes the adapter's full spanSize.
        if (itemType == adapter.viewTypeContent || itemType == adapter.viewTypeSpanAll || itemType == adapter.viewTypeBanner) {
            return 1;
        }
        int loadingType = adapter.viewTypeLoading;
        return adapter.spanSize;
    }
}
