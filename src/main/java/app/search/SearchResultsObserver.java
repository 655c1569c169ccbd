/*
 * Success consumer that passes each emitted wallpaper list to the search adapter's updateItems,
 * not to setData.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

import java.util.List;

// Puts the loaded wallpapers into the search adapter.
public final class SearchResultsObserver implements Consumer {
    public final SearchViewModel viewModel;

    public SearchResultsObserver(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        SearchViewModel viewModel = this.viewModel;
        List list = (List) o;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        SearchListAdapter adapter = viewModel.searchAdapter;
        // A null list throws before the adapter is touched, so the earlier items remain.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        adapter.updateItems(list);
    }
}
