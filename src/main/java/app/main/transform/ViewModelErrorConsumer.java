/*
 * Error handler that ignores the throwable's content and only hides the view model's loading
 * indicator.
 */
package app.main.transform;

import io.reactivex.functions.Consumer;
import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel;

import app.viewmodel.WallpaperViewModel;

public final class ViewModelErrorConsumer implements Consumer {
    public final MainFragmentViewModel viewModel;

    public ViewModelErrorConsumer(MainFragmentViewModel mainFragmentViewModel) {
        this.viewModel = mainFragmentViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Held as the base WallpaperViewModel type, since hideLoading is all that is used.
        WallpaperViewModel viewModel = this.viewModel;
        Throwable error = (Throwable) obj;
        viewModel.hideLoading();
    }
}
