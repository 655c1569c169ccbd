package app.search;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

import java.util.List;

// Flags every loaded wallpaper as a top-devices item when required.
public final class TopDevicesMarker implements m.a.w.c_2 {
    public final SearchViewModel viewModel;

    public TopDevicesMarker(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object list) {
        SearchViewModel viewModel = this.viewModel;
        Iterable iterable = (List) list;
        c.w.c.j_2.e(viewModel, "this$0");
        // Mutates the models in place. When topDevices is false, or the list is empty, nothing
        // changes.
        if (viewModel.topDevices) {
            c.w.c.j_2.d(iterable, "list");
            for (WallpaperModel model : (Iterable<WallpaperModel>) iterable) {
                model.setTopDevices(true);
            }
        }
    }
}
