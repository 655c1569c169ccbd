/*
 * Starts the download for a wallpaper. It fetches the main url, switches to the retry url if that
 * fails, and hands whichever body arrives to DownloadFileFunction to write to disk. The incoming
 * model is only null-checked; the captured model is the one passed on.
 */
package app.detail;

import java.io.File;
import io.reactivex.Single;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class RetryDownloadFunction implements Function<Object, Single<File>> {

    public final DetailViewModel viewModel;
    public final String url;
    public final String retryUrl;
    public final WallpaperModel model;

    public RetryDownloadFunction(DetailViewModel detailViewModel, String str, String str2, WallpaperModel wallpaperModel) {
        this.viewModel = detailViewModel;
        this.url = str;
        this.retryUrl = str2;
        this.model = wallpaperModel;
    }

    @Override
    public final Single<File> apply(Object obj) {
        DetailViewModel detailViewModel = this.viewModel;
        String str = this.url;
        String str2 = this.retryUrl;
        WallpaperModel wallpaperModel = this.model;
        WallpaperModel it = (WallpaperModel) obj;

        Intrinsics.checkNotNullParameter(detailViewModel, "this$0");
        Intrinsics.checkNotNullParameter(str, "$url");
        Intrinsics.checkNotNullParameter(str2, "$retryUrl");
        Intrinsics.checkNotNullParameter(wallpaperModel, "$model");
        Intrinsics.checkNotNullParameter(it, "it");

        // Falls back to the retry url when the first download fails
        return detailViewModel.repository.download(str).onErrorResumeNext(detailViewModel.repository.download(str2).doOnSuccess(new RetryResponseHandler(str2))).map(new DownloadFileFunction(str, detailViewModel, wallpaperModel));
    }
}
