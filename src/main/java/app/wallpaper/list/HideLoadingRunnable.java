package app.wallpaper.list;

import app.viewmodel.WallpaperViewModel;

import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rx Action that clears the view model's state through resetState when it runs; it keeps the view
 * model given at construction and does nothing else.
 */
public final class HideLoadingRunnable implements Action {
    public final ListWallpaperViewModel viewModel;

    @Override
    public final void run() {
        WallpaperViewModel wallpaperViewModel = viewModel;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        wallpaperViewModel.resetState();
    }

    public HideLoadingRunnable(ListWallpaperViewModel listWallpaperViewModel) {
        viewModel = listWallpaperViewModel;
    }
}
