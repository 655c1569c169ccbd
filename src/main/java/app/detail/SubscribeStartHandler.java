/*
 * Runs when a subscription starts: it posts a progress dialog configuration to the result LiveData
 * and records the start time on the view model.
 */
package app.detail;

import app.ui.dialog.ProgressDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SubscribeStartHandler implements Consumer {
    public final DetailViewModel viewModel;

    public SubscribeStartHandler(DetailViewModel wallpaperViewModel) {
        this.viewModel = wallpaperViewModel;
    }

    @Override
    public final void accept(Object obj) {
        DetailViewModel wallpaperViewModel = this.viewModel;
        Disposable disposable = (Disposable) obj;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        // postValue may be called from any thread; observers get the value later on the main
        // thread, possibly after startTime below is already set.
        wallpaperViewModel.resultLiveData.postValue(new ProgressDialogFragment.Configuration(true, false, true));
        wallpaperViewModel.startTime = System.currentTimeMillis();
    }
}
