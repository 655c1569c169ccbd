/*
 * Zip combiner that joins a video list and an image list into one page. It calls buildPageItems
 * with the videos first, the images second and false as the third argument. It pairs that result
 * with the triple's third value, giving a Pair like the one HomePageLoadConsumer reads.
 */
package app.main.transform;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel;

import java.util.List;

import io.reactivex.functions.BiFunction;

public final class CombineListsFunction implements BiFunction {
    public final Triple $it;
    public final MainFragmentViewModel viewModel;

    public CombineListsFunction(Triple triple, MainFragmentViewModel mainFragmentViewModel) {
        this.$it = triple;
        this.viewModel = mainFragmentViewModel;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        Triple triple = this.$it;
        MainFragmentViewModel mainFragmentViewModel = this.viewModel;
        // t1 is the first zipped source's value and t2 the second's; in LoadWallpapersFunction
        // these are the video and image Singles, so swapping them would swap videos and images in
        // buildPageItems.
        List list = (List) obj;
        List list2 = (List) obj2;
        Intrinsics.checkNotNullParameter(triple, "$it");
        Intrinsics.checkNotNullParameter(mainFragmentViewModel, "this$0");
        Intrinsics.checkNotNullParameter(list, "t1");
        Intrinsics.checkNotNullParameter(list2, "t2");
        return new Pair<>(triple.getThird(), mainFragmentViewModel.buildPageItems(list, list2, false));
    }
}
