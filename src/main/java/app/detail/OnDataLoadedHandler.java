/*
 * Success consumer for one page of results: it stores whether more pages exist, advances the page
 * counter only in that case, and appends the received items to the pager adapter.
 */
package app.detail;

import kotlin.jvm.internal.Intrinsics;
import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;
import io.reactivex.functions.Consumer;

public final class OnDataLoadedHandler implements Consumer {
    public final DetailViewModel viewModel;

    public OnDataLoadedHandler(DetailViewModel wallpaperViewModel) {
        this.viewModel = wallpaperViewModel;
    }

    @Override
    public final void accept(Object responseModel) {
        DetailViewModel wallpaperViewModel = this.viewModel;
        ResponseModel responseModel2 = (ResponseModel) responseModel;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        boolean hasNext = responseModel2.getHasNext();
        wallpaperViewModel.hasNext = hasNext;
        // E.g. with page 2 and hasNext true, page becomes 3; with hasNext false it stays 2. The
        // items are appended in either case.
        if (hasNext) {
            wallpaperViewModel.page++;
        }
        wallpaperViewModel.pagerAdapter.addItems(responseModel2.getData());
    }
}
