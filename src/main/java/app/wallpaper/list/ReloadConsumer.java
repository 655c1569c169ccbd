package app.wallpaper.list;

import app.viewmodel.WallpaperViewModel;

import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import org.reactivestreams.Subscription;

public final class ReloadConsumer implements Consumer {
    public final ListWallpaperViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        ListWallpaperViewModel wallpaperViewModel = viewModel;
        Subscription subscription = (Subscription) obj;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        // Same gate as the Disposable consumers, but fed a Subscription. State is posted only
        // while isLoaded is false. Mask 1 keeps the first argument at its default.
        if (!wallpaperViewModel.isLoaded) {
            WallpaperViewModel.postState$default(wallpaperViewModel, false, true, 1, null);
        }
    }

    public ReloadConsumer(ListWallpaperViewModel listWallpaperViewModel) {
        viewModel = listWallpaperViewModel;
    }
}
