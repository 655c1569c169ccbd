/*
 * Maps a pager position to a Completable that records that the wallpaper there has shown a reward
 * ad, both on the in-memory model and in the local database.
 */
package app.detail;

import app.cache.database.dao.WallpaperDao;
import kotlin.jvm.internal.Intrinsics;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;
import io.reactivex.Completable;
import io.reactivex.functions.Function;

public final class MarkRewardShownFunction implements Function {
    public final DetailViewModel viewModel;

    public MarkRewardShownFunction(DetailViewModel wallpaperViewModel) {
        this.viewModel = wallpaperViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        DetailViewModel wallpaperViewModel = this.viewModel;
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        Intrinsics.checkNotNullParameter(num, "it");
        WallpaperModel wallpaper = wallpaperViewModel.pagerAdapter.getWallpaper(num);
        Completable empty;
        // A position with no wallpaper yields an already-complete Completable, so the chain
        // continues without writing anything.
        if (wallpaper != null) {
            wallpaper.setHasShownRewardAd(true);
            WallpaperDao wallpaperDao = wallpaperViewModel.database.wallpaperDao();
            String id = wallpaper.getId();
            // The lookup runs synchronously inside apply. An existing row only gets its flag
            // updated; otherwise the whole model, already flagged true above, is inserted.
            if (wallpaperDao.findWallpaperById(id) != null) {
                empty = wallpaperDao.updateHasShownRewardAd(id, true);
            } else {
                empty = wallpaperDao.insert(wallpaper);
            }
        } else {
            empty = Completable.complete();
        }
        return empty;
    }
}
