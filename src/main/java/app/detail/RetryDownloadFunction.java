package app.detail;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

/**
 * Downloads url and falls back to retryUrl. The response body goes to DownloadFileFunction, which
 * is given url and the captured model, so the file name and analytics follow url even when the
 * retry served the body.
 */
public final class RetryDownloadFunction implements m.a.w.d {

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
    public final Object a(Object obj) {
        DetailViewModel detailViewModel = this.viewModel;
        String str = this.url;
        String str2 = this.retryUrl;
        WallpaperModel wallpaperModel = this.model;
        WallpaperModel it = (WallpaperModel) obj;

        c.w.c.j_2.e(detailViewModel, "this$0");
        c.w.c.j_2.e(str, "$url");
        c.w.c.j_2.e(str2, "$retryUrl");
        c.w.c.j_2.e(wallpaperModel, "$model");
        c.w.c.j_2.e(it, "it");

        // Falls back to the retry url when the first download fails
        return detailViewModel.repository.download(str).k(detailViewModel.repository.download(str2).c(new RetryResponseHandler(str2))).i(new DownloadFileFunction(str, detailViewModel, wallpaperModel));
    }
}
