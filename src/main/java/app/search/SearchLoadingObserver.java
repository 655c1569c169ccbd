package app.search;

import app.viewmodel.WallpaperViewModel;

import c.w.c.j_2;

import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

/**
 * Posts the loading state when a page request is subscribed. Once hasReachedEnd is set, nothing is
 * posted.
 */
public final class SearchLoadingObserver implements m.a.w.c_2 {
    public final SearchViewModel viewModel;

    public SearchLoadingObserver(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override
    public final void d(Object obj) {
        SearchViewModel searchViewModel = this.viewModel;
        m.a.u.c_2 disposable = (m.a.u.c_2) obj;
        j_2.e(searchViewModel, "this$0");
        if (!searchViewModel.hasReachedEnd) {
            WallpaperViewModel.postState$default(searchViewModel, true, false, 2, null);
        }
    }
}
