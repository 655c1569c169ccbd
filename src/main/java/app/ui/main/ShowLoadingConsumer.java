/*
 * On-subscribe hook: it receives the new subscription's Disposable, ignores it, and posts a state
 * to the view model.
 */
package app.ui.main;

import app.viewmodel.WallpaperViewModel;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;
import io.reactivex.functions.Consumer;

public final class ShowLoadingConsumer implements Consumer {
    public final MainViewModel viewModel;

    public ShowLoadingConsumer(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final void accept(Object o) {
        MainViewModel mainViewModel = this.viewModel;
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) o;
        // Mask 3 makes postState use the defaults for both boolean parameters, so the two false
        // values written here are not the ones used.
        WallpaperViewModel.postState$default(mainViewModel, false, false, 3, null);
    }
}
