package app.wallpaper.list;

import app.viewmodel.WallpaperViewModel;

import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class FirstLoadConsumer implements Consumer {
    public final ListWallpaperViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        ListWallpaperViewModel wallpaperViewModel = viewModel;
        Disposable disposable = (Disposable) obj;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        // Posts state only while isLoaded is false. Once a success or error consumer sets it
        // true, later subscribes stay silent. Mask 1 keeps the first argument at its default.
        if (!wallpaperViewModel.isLoaded) {
            WallpaperViewModel.postState$default(wallpaperViewModel, false, true, 1, null);
        }
    }

    public FirstLoadConsumer(ListWallpaperViewModel listWallpaperViewModel) {
        viewModel = listWallpaperViewModel;
    }
}
