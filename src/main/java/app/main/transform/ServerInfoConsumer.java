/*
 * Success handler for server info: it enables loading more videos when the first entry of the
 * server list has a non-empty wallpaper collection.
 */
package app.main.transform;

import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;
import com.hd.hdvideo.wallpaper.data.model.ListWallpapersModel;
import com.hd.hdvideo.wallpaper.data.model.ServerInfoModel;
import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

public final class ServerInfoConsumer implements Consumer {
    public final MainFragmentViewModel viewModel;

    public ServerInfoConsumer(MainFragmentViewModel mainFragmentViewModel) {
        this.viewModel = mainFragmentViewModel;
    }

    @Override
    public final void accept(Object obj) {
        MainFragmentViewModel viewModel = this.viewModel;
        ServerInfoModel model = (ServerInfoModel) obj;
        ListWallpapersModel listModel = CollectionsKt.firstOrNull(model.getServerInfo());
        // Stays null when the list is empty, its first entry is null or that entry's wallpapers
        // are null; the comparison with Boolean.TRUE below then treats null like false.
        Boolean hasWallpapers = null;
        if (listModel != null) {
            Collection wallpapers = listModel.getWallpapers();
            if (wallpapers != null) {
                hasWallpapers = !wallpapers.isEmpty();
            }
        }
        if (Intrinsics.areEqual(hasWallpapers, Boolean.TRUE)) {
            // Only ever sets the flag to true; an empty or missing result leaves the earlier value
            // as it was.
            viewModel.canLoadMoreVideos = true;
        }
    }
}
