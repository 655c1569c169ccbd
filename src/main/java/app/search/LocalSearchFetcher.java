package app.search;

import app.wallpaper.video.core.config.settings.AppPreferences;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

// Loads the wallpapers for the text, or the top downloads with an hour-long cache.
public final class LocalSearchFetcher implements m.a.w.d {
    public final SearchViewModel viewModel;
    public final String text;

    public LocalSearchFetcher(SearchViewModel viewModel, String text) {
        this.viewModel = viewModel;
        this.text = text;
    }

    @Override
    public final Object a(Object o) {
        SearchViewModel viewModel = this.viewModel;
        String text = this.text;
        Long l = (Long) o;
        c.w.c.j_2.e(viewModel, "this$0");
        c.w.c.j_2.e(text, "$text");
        c.w.c.j_2.e(l, "it");
        String url = viewModel.topDownload ? AppPreferences.INSTANCE.buildTopDownloadUrl(viewModel.userSettings.getGender())
                : AppPreferences.buildSearchUrl$default(AppPreferences.INSTANCE, text, viewModel.userSettings.getGender(), viewModel.language, false, 8);
        // Top downloads ignore the text and use a fixed cache of 3,600,000 ms (60 × 60 × 1000, one
        // hour). Text searches use the view model's cacheTime.
        return viewModel.apiService.fetchWallpapers(url, viewModel.topDownload ? 3600000L : viewModel.cacheTime);
    }
}
