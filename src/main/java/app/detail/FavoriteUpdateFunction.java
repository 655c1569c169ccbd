package app.detail;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

import io.reactivex.functions.Function;

/**
 * Writes the favourite flag of a wallpaper: an update when the row exists, else an insert of the
 * whole wallpaper.
 */
public final class FavoriteUpdateFunction implements Function {
    public final DetailViewModel viewModel;

    public FavoriteUpdateFunction(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        WallpaperModel it = (WallpaperModel) obj;
        WallpaperModel first = this.viewModel.database.wallpaper().getWallpaper(it.getId());
        if (first != null) {
            return this.viewModel.database.wallpaper().updateFavorite(it.getId(), it.isFavorite());
        }
        return this.viewModel.database.wallpaper().insert(it);
    }
}
