package app.wallpaper.list;

import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

public final class ImageVideoCombiner implements m.a.w.b_2 {
    public final ListWallpaperViewModel viewModel;

    public ImageVideoCombiner(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object a(Object o1, Object o2) {
        ListWallpaperViewModel viewModel = this.viewModel;
        ResponseModel imageResponse = (ResponseModel) o1;
        ResponseModel videoResponse = (ResponseModel) o2;
        c.w.c.j_2.e(viewModel, "this$0");
        c.w.c.j_2.e(imageResponse, "image");
        c.w.c.j_2.e(videoResponse, "video");
        // pageNumber counts image pages and page counts video pages. Each advances only when its
        // own response has data. Example: 10 images and 0 videos advance pageNumber only.
        if (!imageResponse.getData().isEmpty()) {
            viewModel.pageNumber++;
        }
        if (!videoResponse.getData().isEmpty()) {
            viewModel.page++;
        }
        viewModel.paging.showVideos = imageResponse.getHasNext();
        viewModel.paging.showPhotos = videoResponse.getHasNext();
        // The merged list is the result; neither response is stored here.
        return viewModel.paging.mergeWithAds(imageResponse.getData(), videoResponse.getData());
    }

}
