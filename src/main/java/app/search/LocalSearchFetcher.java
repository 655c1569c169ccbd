/*
 * Maps each timer tick to a wallpaper request. The URL and cache time depend on the view model's
 * isTopDown flag, which is read when each tick is emitted.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;
import app.wallpaper.video.core.config.settings.AppPreferences;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

// Loads the wallpapers for the text, or the top downloads with an hour-long cache.
public final class LocalSearchFetcher implements Function {
    public final SearchViewModel viewModel;
    public final String text;

    public LocalSearchFetcher(SearchViewModel viewModel, String text) {
        this.viewModel = viewModel;
        this.text = text;
    }

    @Override
    public final Object apply(Object o) {
        SearchViewModel viewModel = this.viewModel;
        String text = this.text;
        Long l = (Long) o;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(text, "$text");
        Intrinsics.checkNotNullParameter(l, "it");
        // Top downloads ignore the text and the page number; otherwise the text, gender and
        // current page build the search URL.
        String url = viewModel.isTopDown ? AppPreferences.INSTANCE.buildTopDownloadUrl(viewModel.storage.getGender())
                : AppPreferences.INSTANCE.buildSearchUrl(text, viewModel.storage.getGender(), viewModel.pageNumber, false);
        // 3600000 is 60 × 60 × 1000; every other request uses the view model's cacheTime.
        return viewModel.apiClient.fetchWallpapers(url, viewModel.isTopDown ? 3600000L : viewModel.cacheTime);
    }
}
