package app.request;

import app.viewmodel.WallpaperViewModel;

import c.w.c.j_2;

import com.hd.hdvideo.wallpaper.ui.request.RequestViewModel;

/**
 * Hides the loading indicator that RequestLoadingConsumer turned on. It is wired into the request
 * chain in RequestSubmitClickListener.
 */
public final class RequestFinallyAction implements m.a.w.a {
    public final RequestViewModel viewModel;

    public RequestFinallyAction(RequestViewModel requestViewModel) {
        this.viewModel = requestViewModel;
    }

    @Override
    public final void run() {
        WallpaperViewModel wallpaperViewModel = this.viewModel;
        j_2.e(wallpaperViewModel, "this$0");
        wallpaperViewModel.hideLoading();
    }
}
