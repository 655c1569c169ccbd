package app.wallpaper.list;

import app.viewmodel.WallpaperViewModel;

import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rx Action that calls resetState on its stored view model whenever it runs, and nothing more; the
 * view model must be non-null.
 */
public final class LoadingRunnable implements Action {
    public final ListWallpaperViewModel viewModel;

    @Override
    public final void run() {
        WallpaperViewModel wallpaperViewModel = viewModel;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        wallpaperViewModel.resetState();
    }

    public LoadingRunnable(ListWallpaperViewModel listWallpaperViewModel) {
        viewModel = listWallpaperViewModel;
    }
}
