/*
 * Grid span lookup for the search adapter: content cells take one span and every other view type
 * takes the adapter's full spanSize.
 */
package app.search;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SearchSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SearchAdapter adapter;

    public SearchSpanSizeLookup(SearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(final int position) {
        final int viewType = adapter.getItemViewType(position);
        if (viewType == adapter.viewTypeContent) {
            return 1;
        }
        return adapter.spanSize;
    }
}
