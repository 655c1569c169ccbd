/*
 * Pushes a loaded wallpaper list into the adapter. When the captured isPrimary flag is true, the
 * list replaces the adapter's data; otherwise it is appended. Either way it then calls
 * onLoadFinished and sets isLoaded to true. Unlike HomePageLoadConsumer, it leaves the static
 * shared list untouched and logs no timing.
 */
package app.main.transform;

import app.ui.adapter.PagedGridAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ListUpdateConsumer implements Consumer {
    public final boolean $isPrimary;
    public final MainFragmentViewModel viewModel;

    public ListUpdateConsumer(boolean isPrimary, MainFragmentViewModel mainFragmentViewModel) {
        this.$isPrimary = isPrimary;
        this.viewModel = mainFragmentViewModel;
    }

    @Override
    public final void accept(Object obj) {
        boolean isPrimary = this.$isPrimary;
        MainFragmentViewModel mainFragmentViewModel = this.viewModel;
        List<WallpaperModel> list = (List) obj;
        Intrinsics.checkNotNullParameter(mainFragmentViewModel, "this$0");
        if (isPrimary) {
            WallpaperAdapter wallpaperAdapter = mainFragmentViewModel.wallpaperAdapter;
            Intrinsics.checkNotNullExpressionValue(list, "it");
            wallpaperAdapter.setData(list);
        } else {
            PagedGridAdapter pagedGridAdapter = mainFragmentViewModel.wallpaperAdapter;
            Intrinsics.checkNotNullExpressionValue(list, "it");
            pagedGridAdapter.addData(list);
        }
        // The finishing steps run after the data change, so anything observing isLoaded sees an
        // adapter that already holds the new items.
        mainFragmentViewModel.onLoadFinished();
        mainFragmentViewModel.isLoaded.setValue(Boolean.TRUE);
    }
}
