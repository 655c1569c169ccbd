package app.wallpaper.list;

import app.viewmodel.WallpaperViewModel;

import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rx Action that runs resetState on the view model captured at construction; it has no other
 * effect and takes no input.
 */
public final class LoadingDoneRunnable implements Action {
    public final ListWallpaperViewModel viewModel;

    @Override
    public final void run() {
        WallpaperViewModel wallpaperViewModel = viewModel;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        wallpaperViewModel.resetState();
    }

    public LoadingDoneRunnable(ListWallpaperViewModel listWallpaperViewModel) {
        viewModel = listWallpaperViewModel;
    }
}
