/*
 * Error consumer for the periodic storage stream. On any error it disposes the view model's
 * moreAppDisposable; the Throwable itself is not inspected.
 */
package app.ui.main;

import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class DisposeOnErrorConsumer implements Consumer {
    public final MainViewModel viewModel;

    public DisposeOnErrorConsumer(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final void accept(Object obj) {
        MainViewModel mainViewModel = this.viewModel;
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
        Disposable disposable = mainViewModel.moreAppDisposable;
        // The null check covers a view model whose periodic subscription was never started.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
