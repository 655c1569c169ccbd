/*
 * Rx Action that calls resetState on the view model it was built with each time it runs; a null
 * view model fails the null check before the reset.
 */
package app.wallpaper.list;

import app.viewmodel.WallpaperViewModel;

import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class DismissRunnable implements Action {
    public final ListWallpaperViewModel viewModel;

    @Override
    public final void run() {
        WallpaperViewModel wallpaperViewModel = viewModel;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        wallpaperViewModel.resetState();
    }

    public DismissRunnable(ListWallpaperViewModel listWallpaperViewModel) {
        viewModel = listWallpaperViewModel;
    }
}
