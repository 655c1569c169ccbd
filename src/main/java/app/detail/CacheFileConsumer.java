/*
 * Takes the cached video file from an Rx stream and records its path on the wallpaper model. It
 * then posts a (type, model) pair to the view model's download LiveData. A null file, or a file
 * with a null path, posts (type, null) instead, which is the same shape WallpaperSetConsumer
 * handles as a download error.
 */
package app.detail;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

import java.io.File;

import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CacheFileConsumer implements Consumer {
    public final WallpaperModel model;
    public final DetailViewModel viewModel;
    /**
     * Request type. It is echoed unchanged as the first value of the posted pair, so observers can
     * tell which action the result belongs to.
     */
    public final int type;

    public CacheFileConsumer(WallpaperModel wallpaperModel, DetailViewModel detailViewModel, int i) {
        this.model = wallpaperModel;
        this.viewModel = detailViewModel;
        this.type = i;
    }

    @Override
    public final void accept(Object o) {
        WallpaperModel wallpaperModel = this.model;
        DetailViewModel detailViewModel = this.viewModel;
        int i = this.type;
        File file = (File) o;
        Intrinsics.checkNotNullParameter(wallpaperModel, "$model");
        Intrinsics.checkNotNullParameter(detailViewModel, "this$0");
        // This runs before the null check, so a missing file also clears any earlier cached path
        // to null.
        wallpaperModel.setPathCacheFullVideo(file == null ? null : file.getPath());
        // The second value is chosen by whether a path exists. For example, type 101 with a file
        // gives (101, model), and type 101 with no file gives (101, null).
        if ((file == null ? null : file.getPath()) == null) {
            detailViewModel.downloadVideoLiveData.setValue(new Pair(Integer.valueOf(i), null));
        } else {
            detailViewModel.downloadVideoLiveData.setValue(new Pair(Integer.valueOf(i), wallpaperModel));
        }
    }
}
