/*
 * Turns any error into a retry. Each accepted error calls MainViewModel.retryConfig whatever its
 * type, so repeated failures lead to repeated retries with no limit here.
 */
package app.ui.main;

import kotlin.jvm.internal.Intrinsics;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;
import io.reactivex.functions.Consumer;

public final class RetryInitErrorConsumer implements Consumer {
    public final MainViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        MainViewModel this$0 = this.viewModel;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.retryConfig();
    }

    public RetryInitErrorConsumer(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }
}
