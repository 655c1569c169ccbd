/*
 * Callable that asks the history DAO for hashtags, passing true and the count from AppConfig, and
 * returns the DAO's result unchanged; the query runs on whatever thread invokes call.
 */
package app.wallpaper.list;

import app.cache.database.dao.HistoryDao;
import app.config.AppConfig;

import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class HashTagCallable implements Callable {
    public final ListWallpaperViewModel viewModel;

    @Override
    public final Object call() {
        ListWallpaperViewModel wallpaperViewModel = viewModel;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        HistoryDao historyDao = wallpaperViewModel.database.historyDao();
        // The limit is read on each call, so a changed config value applies to the next query.
        return historyDao.findHashTags(true, AppConfig.INSTANCE.getBestHashTagNum());
    }

    public HashTagCallable(ListWallpaperViewModel listWallpaperViewModel) {
        viewModel = listWallpaperViewModel;
    }
}
