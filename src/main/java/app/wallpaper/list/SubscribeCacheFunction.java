package app.wallpaper.list;

import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

public final class SubscribeCacheFunction implements m.a.w.d {
    public final ListWallpaperViewModel viewModel;

    public SubscribeCacheFunction(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object a(Object o) {
        ListWallpaperViewModel viewModel = this.viewModel;
        Long tick = (Long) o;
        c.w.c.j_2.e(viewModel, "this$0");
        c.w.c.j_2.e(tick, "it");
        // The tick value is ignored; each tick runs the query e(true) again.
        return viewModel.database.getNotificationDao().e(true);
    }
}
