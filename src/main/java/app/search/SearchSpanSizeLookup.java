package app.search;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SearchSpanSizeLookup extends GridLayoutManager.c_2 {
    public final SearchAdapter adapter;

    public SearchSpanSizeLookup(SearchAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Content cells take one span; every other view type takes adapter.spanSize.
     */
    @Override
    public int c(final int position) {
        final int viewType = adapter.c(position);
        if (viewType == adapter.viewTypeContent) {
            return 1;
        }
        return adapter.spanSize;
    }
}
