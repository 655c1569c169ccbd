package app.wallpaper.list;

import c.w.c.j_2;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;
import io.reactivex.functions.Function;

import java.util.Objects;

/**
 * Maps a wallpaper to one combined value.
 */
public final class WallpaperPairFunction implements Function {
    public final ListWallpaperViewModel viewModel;

    @Override
    public final Object apply(Object obj) {
        ListWallpaperViewModel viewModel = this.viewModel;
        WallpaperModel it = (WallpaperModel) obj;
        j_2.e(viewModel, "this$0");
        j_2.e(it, "it");
        // That value clears both the favorite and the downloaded flag for the same id, in this
        // order.
        m.a.a first = viewModel.database.wallpaperDao().setFavorite(it.getId(), false);
        m.a.a next = viewModel.database.wallpaperDao().setDownloaded(it.getId(), false);
        Objects.requireNonNull(first);
        Objects.requireNonNull(next, "next is null");
        return new m.a.x.e.a.a(first, next);
    }

    public WallpaperPairFunction(ListWallpaperViewModel listWallpaperViewModel) {
        this.viewModel = listWallpaperViewModel;
    }
}
