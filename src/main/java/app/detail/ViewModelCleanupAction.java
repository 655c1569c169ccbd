package app.detail;

import app.viewmodel.WallpaperViewModel;

import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

public final class ViewModelCleanupAction implements m.a.w.a {

    public final DetailViewModel viewModel;

    public ViewModelCleanupAction(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public final void run() {
        WallpaperViewModel viewModel = this.viewModel;
        c.w.c.j_2.e(viewModel, "this$0");
        // Calling resetState on the held view model is the only effect of this action.
        viewModel.resetState();
    }
}
