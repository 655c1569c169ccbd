/*
 * A Consumer of Disposable that resets the view model's posted state through the default arguments
 * of postState. It also records the current wall-clock time in startTime.
 */
package app.detail;

import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

import app.viewmodel.WallpaperViewModel;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelRefreshConsumer implements Consumer {
    public final DetailViewModel viewModel;

    public ViewModelRefreshConsumer(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public final void accept(Object o) {
        DetailViewModel detailViewModel = this.viewModel;
        Disposable disposable = (Disposable) o;
        Intrinsics.checkNotNullParameter(detailViewModel, "this$0");
        // 3 is the default-argument mask, so both flags use postState's own defaults and the two
        // false values are ignored.
        WallpaperViewModel.postState$default(detailViewModel, false, false, 3, null);
        // This is wall-clock milliseconds, so any interval worked out from it shifts if the device
        // clock changes.
        detailViewModel.startTime = System.currentTimeMillis();
    }
}
