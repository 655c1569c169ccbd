/*
 * Error consumer for the local-storage load. It resets the view model's state, then builds a tag
 * and message array from the throwable's message.
 */
package app.wallpaper.list;

import app.viewmodel.WallpaperViewModel;

import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class LocalStorageErrorConsumer implements Consumer {
    public final ListWallpaperViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        WallpaperViewModel wallpaperViewModel = viewModel;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        // The reset comes first, so the state is cleared before the message is built.
        wallpaperViewModel.resetState();
        // Log arguments; only their null check is left.
        Intrinsics.checkNotNullParameter(new Object[]{"LocalStorage", Intrinsics.stringPlus("Failed! Error: ", th.getMessage())}, "objects");
    }

    public LocalStorageErrorConsumer(ListWallpaperViewModel listWallpaperViewModel) {
        viewModel = listWallpaperViewModel;
    }
}
