package app.detail;

import app.viewmodel.WallpaperViewModel;

import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

public final class DetailRefreshConsumer implements m.a.w.c_2 {

    public final DetailViewModel viewModel;

    public DetailRefreshConsumer(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public final void d(Object obj) {
        DetailViewModel detailViewModel = this.viewModel;
        m.a.u.c_2 disposable = (m.a.u.c_2) obj;
        c.w.c.j_2.e(detailViewModel, "this$0");
        WallpaperViewModel.postState(detailViewModel, false, true, 1, null);
    }
}
