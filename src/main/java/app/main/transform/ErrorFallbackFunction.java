/*
 * Converts a failed list request into an ordinary ResponseModel so the stream keeps going instead
 * of erroring. The first failure while canLoadMorePhotos is false yields the bundled videos and
 * sets the flag. Every later failure yields an empty ResponseModel. The throwable itself is not
 * inspected.
 */
package app.main.transform;

import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class ErrorFallbackFunction implements Function {
    public final MainFragmentViewModel viewModel;

    public ErrorFallbackFunction(MainFragmentViewModel mainFragmentViewModel) {
        this.viewModel = mainFragmentViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        MainFragmentViewModel mainFragmentViewModel = this.viewModel;
        Throwable throwable = (Throwable) obj;
        Intrinsics.checkNotNullParameter(mainFragmentViewModel, "this$0");
        Intrinsics.checkNotNullParameter(throwable, "it");
        // The bundled list is handed out only for the first failure
        if (!mainFragmentViewModel.canLoadMorePhotos) {
            mainFragmentViewModel.canLoadMorePhotos = true;
            return new ResponseModel(mainFragmentViewModel.readVideosCache());
        }
        // Once the flag is set, failures produce no items and no error reaches the subscriber.
        return new ResponseModel();
    }
}
