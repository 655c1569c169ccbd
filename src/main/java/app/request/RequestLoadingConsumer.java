package app.request;

import app.viewmodel.WallpaperViewModel;

import c.w.c.j_2;

import com.hd.hdvideo.wallpaper.ui.request.RequestViewModel;

/**
 * Runs when the request is subscribed and posts the loading state with the second flag set. The
 * disposable is not used.
 */
public final class RequestLoadingConsumer implements m.a.w.c_2 {
    public final RequestViewModel viewModel;

    public RequestLoadingConsumer(RequestViewModel requestViewModel) {
        this.viewModel = requestViewModel;
    }

    @Override
    public final void d(Object obj) {
        RequestViewModel requestViewModel = this.viewModel;
        m.a.u.c_2 disposable = (m.a.u.c_2) obj;
        j_2.e(requestViewModel, "this$0");
        WallpaperViewModel.postState$default(requestViewModel, false, true, 1, null);
    }
}
