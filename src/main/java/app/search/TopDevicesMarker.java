/*
 * Side-effect consumer on a wallpaper list. When the view model's topDevices flag is set, each
 * model is flagged in place; otherwise nothing changes.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

import java.util.List;

// Flags every loaded wallpaper as a top-devices item when required.
public final class TopDevicesMarker implements Consumer {
    public final SearchViewModel viewModel;

    public TopDevicesMarker(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object list) {
        SearchViewModel viewModel = this.viewModel;
        Iterable iterable = (List) list;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        if (viewModel.topDevices) {
            Intrinsics.checkNotNullExpressionValue(iterable, "list");
            // Elements are cast to WallpaperModel one at a time, so an element of another type
            // throws partway through and leaves the earlier items flagged.
            for (WallpaperModel model : (Iterable<WallpaperModel>) iterable) {
                model.setTopDevices(true);
            }
        }
    }
}
