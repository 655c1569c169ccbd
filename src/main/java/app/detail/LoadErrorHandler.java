/*
 * Error consumer for the page-loading stream: it clears the view model's loading flag and
 * publishes false to the loading LiveData, ignoring the throwable itself.
 */
package app.detail;

import kotlin.jvm.internal.Intrinsics;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;
import io.reactivex.functions.Consumer;

public final class LoadErrorHandler implements Consumer {
    public final DetailViewModel viewModel;

    public LoadErrorHandler(DetailViewModel wallpaperViewModel) {
        this.viewModel = wallpaperViewModel;
    }

    @Override
    public final void accept(Object throwable) {
        DetailViewModel wallpaperViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        // The flag is cleared before setValue, so observers reacting to false already see
        // isLoading as false.
        wallpaperViewModel.isLoading = false;
        wallpaperViewModel.loadingLiveData.setValue(Boolean.FALSE);
    }
}
