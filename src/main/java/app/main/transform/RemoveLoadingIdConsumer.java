/*
 * Error handler for one download: on failure it removes that id from the view model's pending
 * downloads, so the id no longer counts as pending.
 */
package app.main.transform;

import io.reactivex.functions.Consumer;
import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel;

public final class RemoveLoadingIdConsumer implements Consumer {
    public final MainFragmentViewModel viewModel;
    public final String id;

    public RemoveLoadingIdConsumer(MainFragmentViewModel mainFragmentViewModel, String str) {
        this.viewModel = mainFragmentViewModel;
        this.id = str;
    }

    @Override
    public final void accept(Object obj) {
        MainFragmentViewModel viewModel = this.viewModel;
        String id = this.id;
        Throwable error = (Throwable) obj;
        // The throwable is not inspected; any error clears the entry.
        viewModel.pendingDownloads.remove(id);
    }
}
