/*
 * doFinally action for the request pipeline. It hides the loading indicator once the Single
 * succeeds, fails or is disposed.
 */
package app.request;

import app.viewmodel.WallpaperViewModel;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

import com.hd.hdvideo.wallpaper.ui.request.RequestViewModel;

public final class RequestFinallyAction implements Action {
    public final RequestViewModel viewModel;

    public RequestFinallyAction(RequestViewModel requestViewModel) {
        this.viewModel = requestViewModel;
    }

    @Override
    public final void run() {
        WallpaperViewModel wallpaperViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        // Pairs with RequestLoadingConsumer, which posts the loading state on subscribe. Together
        // they bracket the whole request.
        wallpaperViewModel.hideLoading();
    }
}
