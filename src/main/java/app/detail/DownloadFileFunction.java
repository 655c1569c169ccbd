/*
 * Maps a downloaded response body to a file on disk. DataFileExtractor derives a file name from
 * the url and writes the body there. When the file exists, the view model is marked as finished
 * and success is reported to analytics, along with the time since the view model's startTime. The
 * file is returned whether or not it exists, so later steps must check it themselves.
 */
package app.detail;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

import app.wallpaper.analytics.AnalyticsTracker;
import app.wallpaper.analytics.DownloadEvent;
import app.wallpaper.analytics.EventReporter;
import app.wallpaper.media.DataFileExtractor;

import java.io.File;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

public final class DownloadFileFunction implements Function {

    public final String url;
    public final DetailViewModel viewModel;
    public final WallpaperModel model;

    public DownloadFileFunction(String str, DetailViewModel detailViewModel, WallpaperModel wallpaperModel) {
        this.url = str;
        this.viewModel = detailViewModel;
        this.model = wallpaperModel;
    }

    @Override
    public final Object apply(Object obj) {
        String str = this.url;
        DetailViewModel detailViewModel = this.viewModel;
        WallpaperModel wallpaperModel = this.model;
        ResponseBody it = (ResponseBody) obj;

        Intrinsics.checkNotNullParameter(str, "$url");
        Intrinsics.checkNotNullParameter(detailViewModel, "this$0");
        Intrinsics.checkNotNullParameter(wallpaperModel, "$model");
        Intrinsics.checkNotNullParameter(it, "it");

        DataFileExtractor dataFileExtractor = DataFileExtractor.INSTANCE;

        // The name always comes from the main url, even when RetryDownloadFunction fetched the
        // body from the retry url, so both sources land under the same file name.
        File file = dataFileExtractor.writeToFile(it, dataFileExtractor.fileNameFor(str));

        if (file.exists()) {
            detailViewModel.downloadComplete = true;
            EventReporter.instance.trackSimpleEvent(DownloadEvent.DownloadSuccessVideo);
            EventReporter.instance.trackSimpleEvent(DownloadEvent.DownloadSuccessAll);
            // The duration is in milliseconds since startTime; for example, a start at 10000 and a
            // finish at 12500 logs 2500.
            AnalyticsTracker.instance.logWallpaperDuration("e2_download_success", wallpaperModel, System.currentTimeMillis() - detailViewModel.startTime);
        }
        return file;
    }
}
