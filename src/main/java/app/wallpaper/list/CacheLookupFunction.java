package app.wallpaper.list;

import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

public final class CacheLookupFunction implements m.a.w.d {
    public final ListWallpaperViewModel viewModel;

    public CacheLookupFunction(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object a(Object o) {
        ListWallpaperViewModel viewModel = this.viewModel;
        String key = (String) o;
        c.w.c.j_2.e(viewModel, "this$0");
        c.w.c.j_2.e(key, "it");
        // 3600000 equals 60 × 60 × 1000, one hour in milliseconds, and is passed with the key.
        return viewModel.apiClient.e(key, 3600000L);
    }
}
