/*
 * Turns one video-page response into the list for that page. It advances the stored video page
 * number. It then appends the response's items after the items carried in the pair's second value.
 * If that leaves nothing and canLoadMorePhotos is still false, it sets the flag and returns the
 * bundled videos from readVideosCache instead. The pair's first value is never read here.
 */
package app.main.transform;

import app.cache.preferences.AppStorage;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel;

import java.util.ArrayList;
import java.util.Collection;

import io.reactivex.functions.Function;

public final class AppendPageFunction implements Function {
    public final MainFragmentViewModel viewModel;
    public final Pair $res;

    public AppendPageFunction(MainFragmentViewModel mainFragmentViewModel, Pair pair) {
        this.viewModel = mainFragmentViewModel;
        this.$res = pair;
    }

    @Override
    public final Object apply(Object obj) {
        MainFragmentViewModel mainFragmentViewModel = this.viewModel;
        Pair pair = this.$res;
        ResponseModel responseModel = (ResponseModel) obj;
        Intrinsics.checkNotNullParameter(mainFragmentViewModel, "this$0");
        Intrinsics.checkNotNullParameter(pair, "$res");
        Intrinsics.checkNotNullParameter(responseModel, "it");
        AppStorage appStorage = mainFragmentViewModel.localStorage;
        // The page counter is bumped before the result is checked, so an empty or fallback page
        // still moves on to the next page, for example from 2 to 3.
        appStorage.setPageNumberVideo(appStorage.getPageNumberVideo() + 1);
        ArrayList arrayList = new ArrayList();
        // Carried items come first; with 4 carried and 6 received, the result holds 10 items in
        // that order.
        arrayList.addAll((Collection) pair.getSecond());
        arrayList.addAll(CollectionsKt.toMutableList(responseModel.getData()));
        // An empty page falls back to the bundled list once
        if (arrayList.isEmpty() && !mainFragmentViewModel.canLoadMorePhotos) {
            mainFragmentViewModel.canLoadMorePhotos = true;
            return mainFragmentViewModel.readVideosCache();
        }
        return arrayList;
    }
}
