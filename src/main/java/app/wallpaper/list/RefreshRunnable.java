/*
 * Rx Action that resets the view model's state on each run through resetState; the view model
 * reference is fixed at construction.
 */
package app.wallpaper.list;

import app.viewmodel.WallpaperViewModel;

import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshRunnable implements Action {
    public final ListWallpaperViewModel viewModel;

    @Override
    public final void run() {
        WallpaperViewModel wallpaperViewModel = viewModel;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        wallpaperViewModel.resetState();
    }

    public RefreshRunnable(ListWallpaperViewModel listWallpaperViewModel) {
        viewModel = listWallpaperViewModel;
    }
}
