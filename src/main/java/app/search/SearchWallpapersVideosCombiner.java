/*
 * Zip function that combines the wallpaper and video result lists into one list. It hands both
 * lists to searchAdapter.mergeWithAds and returns the result.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.BiFunction;

import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

import java.util.List;

public final class SearchWallpapersVideosCombiner implements BiFunction {
    public final SearchViewModel viewModel;

    public SearchWallpapersVideosCombiner(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        SearchViewModel searchViewModel = this.viewModel;
        List wallpapers = (List) obj;
        List videos = (List) obj2;
        Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
        Intrinsics.checkNotNullParameter(wallpapers, "wallpapers");
        Intrinsics.checkNotNullParameter(videos, "videos");
        // Argument order matters: wallpapers go first and videos second, as the zip sources supply
        // them.
        return searchViewModel.searchAdapter.mergeWithAds(wallpapers, videos);
    }
}
