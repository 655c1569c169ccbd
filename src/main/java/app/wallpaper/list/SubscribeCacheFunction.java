/*
 * Maps each Long tick to a new call of the DAO's observeDownloadedWallpapers with true, so every
 * tick yields the stream that call returns.
 */
package app.wallpaper.list;

import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class SubscribeCacheFunction implements Function {
    public final ListWallpaperViewModel viewModel;

    public SubscribeCacheFunction(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object o) {
        ListWallpaperViewModel viewModel = this.viewModel;
        Long tick = (Long) o;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // The tick is null-checked but its value is not otherwise used.
        Intrinsics.checkNotNullParameter(tick, "it");
        return viewModel.database.getNotificationDao().observeDownloadedWallpapers(true);
    }
}
