/*
 * Prepares the video file to be set as the wallpaper. It deletes the file saved by the previous
 * run, then obtains a new file: local wallpapers are resolved from their URL, and downloaded ones
 * are copied from the cached video into the cache directory. Afterwards it reports success or
 * failure and stores the new path. The path stored under "key_save_video_path" links consecutive
 * runs, because each run deletes what the last one saved.
 */
package app.detail;

import app.dialog.SetSoundDialog;
import app.wallpaper.media.DataFileExtractor;
import app.ui.bindingadapter.AppExtensionsKt;
import app.wallpaper.analytics.AnalyticsTracker;
import app.wallpaper.analytics.EventReporter;
import app.wallpaper.analytics.SetWallpaperEvent;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.services.worker.LastTimeChangedWallpaperWorker;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

import java.io.File;
import io.reactivex.functions.Function;

public final class SaveVideoTask implements Function {
    public final DetailViewModel viewModel;
    public final WallpaperModel model;

    public SaveVideoTask(DetailViewModel wallpaperViewModel, WallpaperModel wallpaperModel) {
        this.viewModel = wallpaperViewModel;
        this.model = wallpaperModel;
    }

    @Override
    public final Object apply(Object obj) {
        DetailViewModel wallpaperViewModel = this.viewModel;
        WallpaperModel wallpaperModel = this.model;
        WallpaperModel wallpaperModel2 = (WallpaperModel) obj;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        Intrinsics.checkNotNullParameter(wallpaperModel, "$model");
        Intrinsics.checkNotNullParameter(wallpaperModel2, "it");
        DataFileExtractor dataFileExtractor = DataFileExtractor.AppInitializer;
        // The path saved by the previous run is deleted before a new file is chosen; any failure
        // there is ignored.
        String string = wallpaperViewModel.storage.getString("key_save_video_path");
        if (string != null) {
            try {
                new File(string).delete();
            } catch (Exception unused) {
            }
        }
        File file = null;
        // The local-storage check uses the emitted model, while the cache path below comes from
        // the model captured at construction.
        if (wallpaperModel2.isFromLocalStorage()) {
            DataFileExtractor dataFileExtractor2 = DataFileExtractor.AppInitializer;
            String url = wallpaperModel2.getUrl();
            if (url == null) {
                // A null URL is passed to resolveFile as an empty string.
                url = "";
            }
            file = dataFileExtractor2.resolveFile(url);
        } else {
            DataFileExtractor dataFileExtractor3 = DataFileExtractor.AppInitializer;
            String pathCacheFullVideo = wallpaperModel.getPathCacheFullVideo();
            // Without a cached download path, file stays null and the run is reported as a
            // failure.
            if (pathCacheFullVideo != null) {
                File sourceFile = new File(pathCacheFullVideo);
                // The millisecond prefix keeps copies apart, e.g. a source named clip.mp4 copied
                // at time 1000 becomes 1000_clip.mp4.
                file = new File((File) DataFileExtractor.cacheDirLazy.getValue(), System.currentTimeMillis() + "_" + AppExtensionsKt.getFileName(sourceFile));
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                    // Copy errors are swallowed after removing any partial copy. The exists check
                    // below decides success or failure.
                    FilesKt.copyTo(sourceFile, file, true, DataFileExtractor.copyBufferSize);
                } catch (Exception unused) {
                    file.delete();
                }
            }
        }
        // The sound preference is saved whether or not a file was obtained.
        wallpaperViewModel.storage.setSoundEnabled(SetSoundDialog.soundEnabled);
        // Success needs a non-null file that exists on disk; a null file compares null with TRUE
        // and takes the failure branch.
        if (Intrinsics.areEqual(file == null ? null : Boolean.valueOf(file.exists()), Boolean.TRUE)) {
            EventReporter.INSTANCE.trackEvent(SetWallpaperEvent.SetWallpaperVideoSuccess);
            // Only the success branch notifies the worker that the wallpaper changed.
            LastTimeChangedWallpaperWorker.onWallpaperChanged();
            AnalyticsTracker.INSTANCE.logWallpaperState(wallpaperModel, "Success", null);
        } else {
            EventReporter.INSTANCE.trackEvent(SetWallpaperEvent.SetWallpaperVideoFail);
            AnalyticsTracker.INSTANCE.logWallpaperState(wallpaperModel, "Fail", null);
        }
        // The path is stored even on failure, and null is stored when no file was produced, so the
        // next run deletes whatever this run left.
        wallpaperViewModel.storage.putString("key_save_video_path", file != null ? file.getPath() : null);
        // Returns Unit, so downstream operators see that this step finished but not the file.
        return Unit.INSTANCE;
    }
}
