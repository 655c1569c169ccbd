/*
 * Handles a finished item by removing its id from pendingDownloads, then asking the adapter to
 * schedule a check.
 */
package app.main.transform;

import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class RemoveItemConsumer implements Consumer {
    public final MainFragmentViewModel viewModel;

    public RemoveItemConsumer(MainFragmentViewModel mainFragmentViewModel) {
        this.viewModel = mainFragmentViewModel;
    }

    @Override
    public final void accept(Object obj) {
        MainFragmentViewModel mainFragmentViewModel = this.viewModel;
        String id = (String) obj;
        Intrinsics.checkNotNullParameter(mainFragmentViewModel, "this$0");
        // Removal comes first, so whatever scheduleCheck sets off happens after the id is gone.
        mainFragmentViewModel.pendingDownloads.remove(id);
        mainFragmentViewModel.wallpaperAdapter.scheduleCheck();
    }
}
