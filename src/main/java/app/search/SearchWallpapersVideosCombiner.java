package app.search;

import c.w.c.j_2;

import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

import java.util.List;

/**
 * Merges wallpaper and video results into one list through the search adapter's combine.
 * Wallpapers are the first argument and videos the second.
 */
public final class SearchWallpapersVideosCombiner implements m.a.w.b_2 {
    public final SearchViewModel viewModel;

    public SearchWallpapersVideosCombiner(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object a(Object obj, Object obj2) {
        SearchViewModel searchViewModel = this.viewModel;
        List wallpapers = (List) obj;
        List videos = (List) obj2;
        j_2.e(searchViewModel, "this$0");
        j_2.e(wallpapers, "wallpapers");
        j_2.e(videos, "videos");
        return searchViewModel.searchAdapter.combine(wallpapers, videos);
    }
}
