/*
 * Handles a failed video download for one pager position. As an RxJava error consumer it first
 * clears that position's download result in the view model, then reports the failure to both
 * analytics sinks. The view model, position and wallpaper are captured at construction, so each
 * download subscription needs its own instance.
 */
package app.detail;

import app.wallpaper.analytics.AnalyticsTracker;
import app.wallpaper.analytics.DownloadErrorEvent;
import app.wallpaper.analytics.EventReporter;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;
import io.reactivex.functions.Consumer;

public final class DownloadErrorHandler implements Consumer {
    public final DetailViewModel viewModel;
    public final int position;
    public final WallpaperModel model;

    public DownloadErrorHandler(DetailViewModel wallpaperViewModel, int i, WallpaperModel wallpaperModel) {
        this.viewModel = wallpaperViewModel;
        this.position = i;
        this.model = wallpaperModel;
    }

    @Override
    public final void accept(Object throwable) {
        DetailViewModel wallpaperViewModel = this.viewModel;
        int i = this.position;
        WallpaperModel wallpaperModel = this.model;
        Throwable th = (Throwable) throwable;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        Intrinsics.checkNotNullParameter(wallpaperModel, "$model");
        // Publishes the position paired with null, e.g. (3, null) when the download for page 3
        // fails; LiveData.setValue must run on the main thread.
        wallpaperViewModel.downloadVideoLiveData.setValue(new Pair(Integer.valueOf(i), null));
        EventReporter.INSTANCE.trackSimpleEvent(DownloadErrorEvent.DownloadFail);
        String message = th.getMessage();
        // The throwable's message may be null and is sent unchanged under the "error" key.
        AnalyticsTracker.INSTANCE.logWallpaperEventWithData("DownloadFail", wallpaperModel, new Pair[]{new Pair("error", message)});
    }
}
