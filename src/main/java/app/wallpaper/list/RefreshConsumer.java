package app.wallpaper.list;

import app.viewmodel.WallpaperViewModel;

import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshConsumer implements Consumer {
    public final ListWallpaperViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        ListWallpaperViewModel wallpaperViewModel = viewModel;
        Disposable disposable = (Disposable) obj;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        // Unlike the gated consumers, this posts state on every subscribe regardless of isLoaded.
        // Mask 1 keeps the first argument at its default.
        WallpaperViewModel.postState$default(wallpaperViewModel, false, true, 1, null);
    }

    public RefreshConsumer(ListWallpaperViewModel listWallpaperViewModel) {
        viewModel = listWallpaperViewModel;
    }
}
