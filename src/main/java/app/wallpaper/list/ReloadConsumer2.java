package app.wallpaper.list;

import app.viewmodel.WallpaperViewModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ReloadConsumer2 implements Consumer {
    public final ListWallpaperViewModel viewModel;

    public ReloadConsumer2(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        ListWallpaperViewModel viewModel = this.viewModel;
        Disposable subscription = (Disposable) o;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Posts state without checking isLoaded, unlike the consumers that check it first. The
        // subscription argument is unused.
        WallpaperViewModel.postState$default(viewModel, false, false, 3, null);
    }
}
