/*
 * Zips one image response and one video response into a single list for the adapter. Along the way
 * it advances each source's page counter and records whether each source has more pages.
 */
package app.wallpaper.list;

import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;
import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;

public final class ImageVideoCombiner implements BiFunction {
    public final ListWallpaperViewModel viewModel;

    public ImageVideoCombiner(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object o1, Object o2) {
        ListWallpaperViewModel viewModel = this.viewModel;
        ResponseModel imageResponse = (ResponseModel) o1;
        ResponseModel videoResponse = (ResponseModel) o2;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(imageResponse, "image");
        Intrinsics.checkNotNullParameter(videoResponse, "video");
        // Each counter moves only when its own page brought data; for example, 5 images and 0
        // videos raise pageNumber but leave page as it was.
        if (!imageResponse.getData().isEmpty()) {
            viewModel.pageNumber++;
        }
        if (!videoResponse.getData().isEmpty()) {
            viewModel.page++;
        }
        // The hasNext flags are copied whether or not the data was empty.
        viewModel.hasMoreImages = imageResponse.getHasNext();
        viewModel.hasMoreVideos = videoResponse.getHasNext();
        // The adapter's mergeWithAds does the merging, with images first and videos second.
        return viewModel.paging.mergeWithAds(imageResponse.getData(), videoResponse.getData());
    }

}
