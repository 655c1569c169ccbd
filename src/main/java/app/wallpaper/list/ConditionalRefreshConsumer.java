package app.wallpaper.list;

import app.viewmodel.WallpaperViewModel;

import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ConditionalRefreshConsumer implements Consumer {
    public final ListWallpaperViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        ListWallpaperViewModel wallpaperViewModel = viewModel;
        Disposable disposable = (Disposable) obj;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        // Posts state only until a result or error sets isLoaded true. After that, subscribing
        // changes nothing. Mask 1 keeps the first argument at its default.
        if (!wallpaperViewModel.isLoaded) {
            WallpaperViewModel.postState$default(wallpaperViewModel, false, true, 1, null);
        }
    }

    public ConditionalRefreshConsumer(ListWallpaperViewModel listWallpaperViewModel) {
        viewModel = listWallpaperViewModel;
    }
}
