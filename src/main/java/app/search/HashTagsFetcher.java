package app.search;

import app.wallpaper.video.core.config.settings.AppPreferences;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

// Loads the hashtags matching the search text.
public final class HashTagsFetcher implements m.a.w.d {
    public final SearchViewModel viewModel;
    public final String textSearch;

    public HashTagsFetcher(SearchViewModel viewModel, String textSearch) {
        this.viewModel = viewModel;
        this.textSearch = textSearch;
    }

    /**
     * The emitted Long is not used. Each emission sends a new hashtag request for the fixed text,
     * the current gender and the language.
     */
    @Override
    public final Object a(Object o) {
        SearchViewModel viewModel = this.viewModel;
        String textSearch = this.textSearch;
        Long l = (Long) o;
        c.w.c.j_2.e(viewModel, "this$0");
        c.w.c.j_2.e(textSearch, "$textSearch");
        c.w.c.j_2.e(l, "it");
        return viewModel.apiService.fetchHashTags(AppPreferences.INSTANCE.buildHashTagSearchUrl(textSearch, viewModel.userSettings.getGender(), viewModel.language, true));
    }
}
