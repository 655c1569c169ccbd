/*
 * Maps a wallpaper to a Completable that clears its favorite flag and then its downloaded flag in
 * the local database, both matched by the wallpaper's id.
 */
package app.wallpaper.list;

import kotlin.jvm.internal.Intrinsics;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;
import io.reactivex.functions.Function;

import java.util.Objects;
import io.reactivex.Completable;

public final class WallpaperPairFunction implements Function {
    public final ListWallpaperViewModel viewModel;

    @Override
    public final Object apply(Object obj) {
        ListWallpaperViewModel viewModel = this.viewModel;
        WallpaperModel it = (WallpaperModel) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        Completable first = viewModel.database.wallpaperDao().setFavorite(it.getId(), false);
        Completable next = viewModel.database.wallpaperDao().setDownloaded(it.getId(), false);
        Objects.requireNonNull(first);
        Objects.requireNonNull(next, "next is null");
        // andThen starts the second update only after the first completes, and an error in the
        // first skips it. Nothing runs until the returned Completable is subscribed.
        return first.andThen(next);
    }

    public WallpaperPairFunction(ListWallpaperViewModel listWallpaperViewModel) {
        this.viewModel = listWallpaperViewModel;
    }
}
