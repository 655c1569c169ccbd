package app.wallpaper.list;

import app.wallpaper.video.core.config.settings.AppPreferences;
import c.w.c.j_2;
import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;
import io.reactivex.functions.Function;

/**
 * Loads the next page of images and videos for the list. The Boolean argument is only
 * null-checked. An exhausted source yields an empty response, so the combiner still gets an input
 * from each side.
 */
public final class ListLoadFunction implements Function {
    public final ListWallpaperViewModel viewModel;

    @Override
    public final Object apply(Object obj) {
        ListWallpaperViewModel viewModel = this.viewModel;
        Boolean refresh = (Boolean) obj;
        j_2.e(viewModel, "this$0");
        j_2.e(refresh, "it");
        // A source without further pages is replaced by an empty response
        m.a.o_2 images;
        if (viewModel.paging.hasMoreImages) {
            // Images are paged by pageNumber and videos by page, so the two sources read separate
            // page fields.
            images = viewModel.apiClient.execute(AppPreferences.INSTANCE.imageQuery(viewModel.categoryId, viewModel.pageNumber, viewModel.localStorage.getGender()), viewModel.cacheDurationMs);
        } else {
            m.a.x.e.e.j_2 emptyImages = new m.a.x.e.e.j_2(new ResponseModel(null, 1, null));
            j_2.d(emptyImages, "just(ResponseModel())");
            images = emptyImages;
        }
        m.a.o_2 videos;
        if (viewModel.paging.hasMoreVideos) {
            videos = viewModel.apiClient.execute(AppPreferences.INSTANCE.videoQuery(viewModel.categoryId, viewModel.page, viewModel.localStorage.getGender()), viewModel.cacheDurationMs);
        } else {
            m.a.x.e.e.j_2 emptyVideos = new m.a.x.e.e.j_2(new ResponseModel(null, 1, null));
            j_2.d(emptyVideos, "just(ResponseModel())");
            videos = emptyVideos;
        }
        // Both branches always assign a source, so the combiner gets two inputs even when neither
        // source has more pages.
        return m.a.o_2.r(images, videos, new ImageVideoCombiner(viewModel));
    }

    public ListLoadFunction(ListWallpaperViewModel listWallpaperViewModel) {
        this.viewModel = listWallpaperViewModel;
    }
}
