/*
 * Error consumer for a load-more request. Whatever the throwable is, it sets loadMoreState to
 * false.
 */
package app.detail;

import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class LoadingResetConsumer2 implements Consumer {
    public final DetailViewModel viewModel;

    public LoadingResetConsumer2(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public final void accept(Object o) {
        DetailViewModel detailViewModel = this.viewModel;
        Throwable th = (Throwable) o;
        Intrinsics.checkNotNullParameter(detailViewModel, "this$0");
        MutableLiveData uVar = detailViewModel.loadMoreState;
        Boolean bool = Boolean.FALSE;
        // setValue must run on the main thread, so the error has to be delivered there. Observers
        // then see false on every failure.
        uVar.setValue(bool);
    }
}
