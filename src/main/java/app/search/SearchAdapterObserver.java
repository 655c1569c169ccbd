/*
 * Watches the search adapter. On each full data change, it recomputes the no-result text's
 * visibility from the adapter's content count.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SearchActivityBaseBinding;
import app.ui.bindingadapter.AppExtensionsKt;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

// Updates the "no result" text when the search adapter changes.
public final class SearchAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final SearchFragment fragment;

    public SearchAdapterObserver(SearchFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Only onChanged is overridden, so range inserts or removals leave the text as it was.
     */
    @Override
    public void onChanged() {
        RecyclerView searchRecyclerView = ((SearchActivityBaseBinding)fragment.getBinding()).wallpapersRecyclerView;
        Intrinsics.checkNotNullExpressionValue(searchRecyclerView, "dataBinding.wallpapersRv");
        // Skipped while the wallpaper list is hidden. Otherwise a count of 0 passes false, and any
        // other count passes true.
        if (!AppExtensionsKt.isViewHidden(searchRecyclerView)) {
            TextView noResultText = ((SearchActivityBaseBinding)fragment.getBinding()).noResultText;
            Intrinsics.checkNotNullExpressionValue(noResultText, "dataBinding.noResultTV");
            AppExtensionsKt.setViewVisibleOrGone(noResultText, ((SearchViewModel)fragment.getViewModel()).searchAdapter.getContentCount() != 0);
        }
    }
}
