/*
 * An Rx completion action that posts a (type, item) pair to the download LiveData and then marks
 * the view model as downloaded.
 */
package app.detail;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

import io.reactivex.functions.Action;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PostItemRunnable implements Action {
    public final WallpaperModel item;
    public final DetailViewModel viewModel;
    public final int type;

    public PostItemRunnable(DetailViewModel detailViewModel, int i, WallpaperModel wallpaperModel) {
        this.viewModel = detailViewModel;
        this.type = i;
        this.item = wallpaperModel;
    }

    @Override
    public final void run() {
        DetailViewModel detailViewModel = this.viewModel;
        int i = this.type;
        WallpaperModel wallpaperModel = this.item;
        Intrinsics.checkNotNullParameter(detailViewModel, "this$0");
        Intrinsics.checkNotNullParameter(wallpaperModel, "$item");
        // setValue delivers to active observers before it returns, so those observers still read
        // isDownloaded as false while they run.
        detailViewModel.downloadVideoLiveData.setValue(new Pair(Integer.valueOf(i), wallpaperModel));
        detailViewModel.isDownloaded = true;
    }
}
