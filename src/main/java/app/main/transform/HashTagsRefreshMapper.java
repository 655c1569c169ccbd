package app.main.transform;

import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel;

/**
 * Passes the refresh flag on to BestHashTagsMapper and returns the resulting observable, not the
 * Triple itself.
 */
public final class HashTagsRefreshMapper implements m.a.w.d {
    public final MainFragmentViewModel viewModel;

    public HashTagsRefreshMapper(MainFragmentViewModel mainFragmentViewModel) {
        this.viewModel = mainFragmentViewModel;
    }

    @Override
    public final Object a(Object obj) {
        MainFragmentViewModel viewModel = this.viewModel;
        Boolean isRefresh = (Boolean) obj;
        m.a.o_2 observable = m.a.o_2.h(isRefresh.booleanValue()).i(new BestHashTagsMapper(viewModel));
        return observable;
    }
}
