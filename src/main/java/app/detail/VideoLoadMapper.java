package app.detail;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;

import app.wallpaper.analytics.AnalyticsTracker;
import app.wallpaper.media.DataFileExtractor;

import java.io.File;

import io.reactivex.functions.Function;
import kotlin.Pair;
import okhttp3.ResponseBody;

/**
 * Writes a loaded preview video into the cache under the name of its url and pairs the file with
 * the page position; the load time is logged.
 */
public final class VideoLoadMapper implements Function {
    public final String url;
    public final WallpaperModel wallpaper;
    public final long startTime;
    public final int position;

    public VideoLoadMapper(String url, WallpaperModel wallpaper, long startTime, int position) {
        this.url = url;
        this.wallpaper = wallpaper;
        this.startTime = startTime;
        this.position = position;
    }

    @Override
    public final Object apply(Object obj) {
        DataFileExtractor extractor = DataFileExtractor.INSTANCE;
        File file = extractor.writeToFile((ResponseBody) obj, extractor.fileNameFor(this.url));
        AnalyticsTracker.INSTANCE.logWallpaperDuration("e4_wait_time_load_video", this.wallpaper, System.currentTimeMillis() - this.startTime);
        return new Pair<>(Integer.valueOf(this.position), file);
    }
}
