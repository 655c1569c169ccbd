/*
 * Maps a wallpaper id to a single Observable that combines two related-content requests, one built
 * with hashTagRequest and one with relatedRequest. Each request uses the view model's current page
 * counter and gender preference, and the same cache duration. When a source's has-next flag is
 * false, that request is replaced by one empty ResponseModel. Both results are zipped through
 * MediaListMerger, which receives exactly one pair per call.
 */
package app.detail;

import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

import app.wallpaper.video.core.config.settings.AppPreferences;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class LoadPairMapper implements Function {
    public final DetailViewModel viewModel;

    public LoadPairMapper(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        DetailViewModel detailViewModel = this.viewModel;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(detailViewModel, "this$0");
        Intrinsics.checkNotNullParameter(str, "id");
        // The page numbers are read when apply runs, so whatever updates imagePage or videoPage
        // must do so before the next id arrives.
        int i = detailViewModel.imagePage;
        Observable observable;
        if (detailViewModel.imageHasNext) {
            observable = detailViewModel.repository.fetchList(AppPreferences.instance.hashTagRequest(str, i, detailViewModel.preferences.getGender()), detailViewModel.cacheDurationMs);
        } else {
            // zip emits only when every source has emitted. A single empty response lets the other
            // list through instead of stalling the pair.
            ResponseModel responseModel = new ResponseModel<>();
            ObservableJust just = new ObservableJust<>(responseModel);
            Intrinsics.checkNotNullExpressionValue(just, "just(ResponseModel())");
            observable = just;
        }
        int i2 = detailViewModel.videoPage;
        Observable observable2;
        if (detailViewModel.videoHasNext) {
            observable2 = detailViewModel.repository.fetchList(AppPreferences.instance.relatedRequest(str, i2, detailViewModel.preferences.getGender()), detailViewModel.cacheDurationMs);
        } else {
            ResponseModel responseModel = new ResponseModel<>();
            ObservableJust just = new ObservableJust<>(responseModel);
            Intrinsics.checkNotNullExpressionValue(just, "just(ResponseModel())");
            observable2 = just;
        }
        // zip pairs emissions by position. If either request fails, the combined stream fails as
        // well.
        return Observable.zip(observable, observable2, new MediaListMerger(detailViewModel));
    }
}
