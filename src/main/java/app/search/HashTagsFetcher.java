package app.search;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;
import app.wallpaper.video.core.config.settings.AppPreferences;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

// Loads the hashtags matching the search text.
public final class HashTagsFetcher implements Function {
    public final SearchViewModel viewModel;
    public final String textSearch;

    public HashTagsFetcher(SearchViewModel viewModel, String textSearch) {
        this.viewModel = viewModel;
        this.textSearch = textSearch;
    }

    /**
     * The emitted Long is not used. Each emission sends a new hashtag request for the fixed text,
     * the current gender and the first page.
     */
    @Override
    public final Object apply(Object o) {
        SearchViewModel viewModel = this.viewModel;
        String textSearch = this.textSearch;
        Long l = (Long) o;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(textSearch, "$textSearch");
        Intrinsics.checkNotNullParameter(l, "it");
        return viewModel.apiClient.fetchHashTags(AppPreferences.INSTANCE.buildHashTagSearchUrl(textSearch, viewModel.storage.getGender(), 1, true));
    }
}
