/*
 * Runs after a download has produced a file. For code 101 it records the download and saves the
 * wallpaper's downloaded flag in the database before passing the file on. It looks the wallpaper
 * up by id, then either updates the existing row or inserts the model, and the returned Single
 * emits the same file once that write finishes. Any other code, or a missing file, passes the file
 * straight through.
 */
package app.detail;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

import app.wallpaper.media.DataFileExtractor;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadedFileMapper implements Function<Object, Single<File>> {

    public final int sizeKind;
    public final WallpaperModel model;
    public final String url;
    public final DetailViewModel viewModel;

    public DownloadedFileMapper(int i, WallpaperModel wallpaperModel, String str, DetailViewModel detailViewModel) {
        this.sizeKind = i;
        this.model = wallpaperModel;
        this.url = str;
        this.viewModel = detailViewModel;
    }

    @Override
    public final Single<File> apply(Object obj) throws IOException {
        int i = this.sizeKind;
        WallpaperModel wallpaperModel = this.model;
        String str = this.url;
        DetailViewModel detailViewModel = this.viewModel;
        File file = (File) obj;

        Intrinsics.checkNotNullParameter(wallpaperModel, "$model");
        Intrinsics.checkNotNullParameter(str, "$url");
        Intrinsics.checkNotNullParameter(detailViewModel, "this$0");
        Intrinsics.checkNotNullParameter(file, "file");

        // Only for code 101 the download is recorded and stored in the database
        if (file.exists() && Math.abs(i) == 101) {
            // The extractor record is written only while the model is not yet marked downloaded. A
            // repeat download skips it but still rewrites the database row.
            if (!wallpaperModel.getHasDownloaded()) {
                DataFileExtractor.INSTANCE.recordDownload(file, str);
            }
            // The lookup returns the row directly, so it runs synchronously on whatever thread
            // this mapper runs on.
            WallpaperModel stored = detailViewModel.database.wallpaper().getWallpaper(wallpaperModel.getId());
            // The flag is set on the in-memory model before either write, so the insert branch
            // also stores the model as downloaded.
            wallpaperModel.setHasDownloaded(true);

            if (stored != null) {
                Completable completable = detailViewModel.database.wallpaper().updateDownloaded(wallpaperModel.getId(), wallpaperModel.getHasDownloaded());
                Objects.requireNonNull(completable);
                // toSingleDefault emits the file only after the update completes; a failed write
                // becomes the Single's error instead.
                return completable.toSingleDefault(file);

            } else {
                Completable completable2 = detailViewModel.database.wallpaper().insert(wallpaperModel);
                Objects.requireNonNull(completable2);
                return completable2.toSingleDefault(file);
            }
        } else {
            return Single.just(file);
        }
    }
}
