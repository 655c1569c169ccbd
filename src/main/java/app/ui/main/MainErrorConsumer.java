/*
 * On any error from the view model's stream, posts false to loadingLiveData so observers stop
 * showing loading. postValue works from any thread, and the error itself is not inspected.
 */
package app.ui.main;

import kotlin.jvm.internal.Intrinsics;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;
import io.reactivex.functions.Consumer;

public final class MainErrorConsumer implements Consumer {
    public final MainViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        MainViewModel viewModel = this.viewModel;
        Throwable it = (Throwable) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.loadingLiveData.postValue(Boolean.FALSE);
    }

    public MainErrorConsumer(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }
}
