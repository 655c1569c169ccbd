/*
 * Handles a finished video download: receives a pair of pager position and downloaded File, stores
 * the file's path on that wallpaper when the file exists, then refreshes playback.
 */
package app.detail;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

import java.io.File;
import io.reactivex.functions.Consumer;

public final class DownloadSuccessHandler implements Consumer {
    public final DetailViewModel viewModel;

    public DownloadSuccessHandler(DetailViewModel wallpaperViewModel) {
        this.viewModel = wallpaperViewModel;
    }

    @Override
    public final void accept(Object obj) {
        DetailViewModel wallpaperViewModel = this.viewModel;
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        // A missing file leaves the wallpaper's cached path unchanged, but playback is still
        // refreshed below.
        if (((File) pair.getSecond()).exists()) {
            DetailPagerAdapter pagerAdapter = wallpaperViewModel.pagerAdapter;
            Object first = pair.getFirst();
            Intrinsics.checkNotNullExpressionValue(first, "res.first");
            pagerAdapter.getWallpaper(((Number) first).intValue()).setPathCacheFullVideo(((File) pair.getSecond()).getPath());
        }
        Object[] objArr = new Object[]{"downloadVideoTask success"};
        Intrinsics.checkNotNullParameter(objArr, "objects");
        // Runs whether or not the file existed, so every success emission triggers a playback
        // refresh.
        wallpaperViewModel.pagerAdapter.updatePlayback(false);
    }
}
