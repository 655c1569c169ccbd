/*
 * Maps each load trigger to one combined page of results for ListWallpaperViewModel. It requests
 * images and videos for the view model's category and stored gender through the API client, each
 * with the view model's cache duration. The two responses are then zipped with ImageVideoCombiner.
 */
package app.wallpaper.list;

import kotlin.jvm.internal.Intrinsics;

import app.wallpaper.video.core.config.settings.AppPreferences;
import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

public final class ListLoadFunction implements Function {
    public final ListWallpaperViewModel viewModel;

    @Override
    public final Object apply(Object obj) {
        ListWallpaperViewModel viewModel = this.viewModel;
        Boolean refresh = (Boolean) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // The Boolean trigger is only null-checked; which page loads comes from the view model's
        // counters.
        Intrinsics.checkNotNullParameter(refresh, "it");
        // A source without further pages is replaced by an empty response
        Observable images;
        if (viewModel.hasMoreImages) {
            images = viewModel.apiClient.execute(AppPreferences.INSTANCE.imageQuery(viewModel.categoryId, viewModel.pageNumber, viewModel.localStorage.getGender()), viewModel.cacheDurationMs);
        } else {
            Observable emptyImages = Observable.just(new ResponseModel());
            Intrinsics.checkNotNullExpressionValue(emptyImages, "just(ResponseModel())");
            images = emptyImages;
        }
        Observable videos;
        // Videos use the page field, not pageNumber, so the two media types page through their
        // results separately.
        if (viewModel.hasMoreVideos) {
            videos = viewModel.apiClient.execute(AppPreferences.INSTANCE.videoQuery(viewModel.categoryId, viewModel.page, viewModel.localStorage.getGender()), viewModel.cacheDurationMs);
        } else {
            Observable emptyVideos = Observable.just(new ResponseModel());
            Intrinsics.checkNotNullExpressionValue(emptyVideos, "just(ResponseModel())");
            videos = emptyVideos;
        }
        // zip waits for one response from each side. The single placeholder response lets a
        // finished side still pair with the other.
        return Observable.zip(images, videos, new ImageVideoCombiner(viewModel));
    }

    public ListLoadFunction(ListWallpaperViewModel listWallpaperViewModel) {
        this.viewModel = listWallpaperViewModel;
    }
}
