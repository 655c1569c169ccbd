/*
 * Consumer for one page of search results for a word, applying it to the view model's adapter. In
 * couple-only mode each result is followed by its inverted copy. An empty page is reported to
 * analytics; otherwise the page number advances. A refresh replaces the adapter's data, while a
 * later page is appended to the unfiltered copy and only its filtered part is added. The shown
 * items are then pushed to wallpapersSubject, loading is marked finished, and search history is
 * loaded when nothing is shown and isTopDown is set.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import app.wallpaper.analytics.EventReporter;
import app.wallpaper.analytics.SearchEvent;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultHandler implements Consumer {
    public final SearchViewModel viewModel;
    public final String word;
    public final boolean isRefresh;

    public SearchResultHandler(SearchViewModel viewModel, String word, boolean isRefresh) {
        this.viewModel = viewModel;
        this.word = word;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void accept(Object object) {
        final SearchViewModel viewModel = this.viewModel;
        String word = this.word;
        boolean isRefresh = this.isRefresh;
        List<WallpaperModel> res = (List<WallpaperModel>) object;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(word, "$word");
        // Doubles the page: 4 results become 8, each original directly before its inverted copy.
        if (viewModel.isCoupleOnly) {
            List<WallpaperModel> extra = new ArrayList<>();
            Intrinsics.checkNotNullExpressionValue(res, "res");
            for (WallpaperModel model : res) {
                extra.add(model);
                extra.add(model.invert());
            }
            res = extra;
        }

        if (res.isEmpty()) {
            EventReporter.instance.trackKeywordSearch(SearchEvent.SearchNoResult, word);
        } else {
            // The page number is left unchanged on an empty page, so the next request asks for the
            // same page again.
            viewModel.pageNumber++;
        }

        List<WallpaperModel> items;
        if (isRefresh) {
            viewModel.searchAdapter.setData(res);
            items = viewModel.searchAdapter.items;
        } else {
            // next page: keep the unfiltered copy, show only the filtered part
            SearchListAdapter adapter = viewModel.searchAdapter;
            adapter.allItems.addAll(res);
            items = adapter.applyFilterMode(res);
            adapter.addItems(items);
        }
        // Emits the items as shown after filtering, not the raw page.
        viewModel.wallpapersSubject.onNext(items);

        viewModel.isLoaded = true;
        if (viewModel.searchAdapter.isEmpty() && viewModel.isTopDown) {
            viewModel.loadSearchHistory();
        }
    }
}
