package app.detail;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

import java.io.File;
import io.reactivex.functions.Consumer;

/**
 * Receives a pair of position and downloaded file after a video download.
 */
public final class DownloadSuccessHandler implements Consumer {
    public final DetailViewModel viewModel;

    public DownloadSuccessHandler(DetailViewModel wallpaperViewModel) {
        this.viewModel = wallpaperViewModel;
    }

    @Override
    public final void accept(Object obj) {
        DetailViewModel wallpaperViewModel = this.viewModel;
        Pair pair = (Pair) obj;
        Intrinsics.e(wallpaperViewModel, "this$0");
        // The cached path is recorded only if the file exists. Playback is updated either way.
        if (((File) pair.second).exists()) {
            DetailPagerAdapter pagerAdapter = wallpaperViewModel.pagerAdapter;
            Object first = pair.first;
            Intrinsics.d(first, "res.first");
            pagerAdapter.getWallpaperAt(((Number) first).intValue()).setPathCacheFullVideo(((File) pair.second).getPath());
        }
        Object[] objArr = new Object[]{"downloadVideoTask success"};
        Intrinsics.e(objArr, "objects");
        wallpaperViewModel.pagerAdapter.updatePlayback(false);
    }
}
