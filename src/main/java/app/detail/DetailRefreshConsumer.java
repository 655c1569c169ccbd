/*
 * Runs when a detail view-model stream is subscribed and posts a state change through
 * WallpaperViewModel.postState$default. The Disposable it receives is only cast and never used.
 */
package app.detail;

import app.viewmodel.WallpaperViewModel;

import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class DetailRefreshConsumer implements Consumer {

    public final DetailViewModel viewModel;

    public DetailRefreshConsumer(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public final void accept(Object obj) {
        DetailViewModel detailViewModel = this.viewModel;
        Disposable disposable = (Disposable) obj;
        Intrinsics.checkNotNullParameter(detailViewModel, "this$0");
        // The mask 1 tells the Kotlin default-arguments helper to use the default for the first
        // parameter, so only the second flag, true, is taken from this call.
        WallpaperViewModel.postState$default(detailViewModel, false, true, 1, null);
    }
}
