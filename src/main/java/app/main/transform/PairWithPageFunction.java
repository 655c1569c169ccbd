/*
 * Pairs incoming hash tags with the stored wall page number as text, giving the pair that
 * LoadImageWallpapersFunction reads as tags and page.
 */
package app.main.transform;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel;

import io.reactivex.functions.Function;

public final class PairWithPageFunction implements Function {
    public final MainFragmentViewModel viewModel;

    public PairWithPageFunction(MainFragmentViewModel mainFragmentViewModel) {
        this.viewModel = mainFragmentViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        MainFragmentViewModel mainFragmentViewModel = this.viewModel;
        String hashTags = (String) obj;
        Intrinsics.checkNotNullParameter(mainFragmentViewModel, "this$0");
        Intrinsics.checkNotNullParameter(hashTags, "it");
        // The page is read when the chain runs, not when this object is made, so it reflects any
        // page number stored before then.
        return new Pair<>(hashTags, String.valueOf(mainFragmentViewModel.localStorage.getPageNumberWall()));
    }
}
