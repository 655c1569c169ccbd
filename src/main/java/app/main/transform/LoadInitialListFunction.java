package app.main.transform;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * On each tick, builds the first page from the cached videos and images, but only while the bundled
 * images are unused (canLoadMoreVideos false; a failed video page sets only canLoadMorePhotos).
 * Setting both flags makes every later tick return an empty list. The tick value is not
 * used.
 */
public final class LoadInitialListFunction implements Function {
    public final MainFragmentViewModel viewModel;

    public LoadInitialListFunction(MainFragmentViewModel mainFragmentViewModel) {
        this.viewModel = mainFragmentViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        List list;
        MainFragmentViewModel mainFragmentViewModel = this.viewModel;
        Long tick = (Long) obj;
        Intrinsics.checkNotNullParameter(mainFragmentViewModel, "this$0");
        Intrinsics.checkNotNullParameter(tick, "it");
        if (!mainFragmentViewModel.canLoadMoreVideos) {
            mainFragmentViewModel.canLoadMoreVideos = true;
            mainFragmentViewModel.canLoadMorePhotos = true;
            list = mainFragmentViewModel.buildPageItems(mainFragmentViewModel.readVideosCache(), mainFragmentViewModel.readImagesCache(), true);
        } else {
            list = EmptyList.INSTANCE;
        }
        return list;
    }
}
