/*
 * Rx Action that removes one wallpaper model from the adapter's item list, refreshes the adapter
 * and reports the new item count. Matching uses indexOf, so the model's equals decides which entry
 * is removed.
 */
package app.wallpaper.list;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import app.search.SearchListAdapter;

import io.reactivex.functions.Action;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveModelRunnable implements Action {
    public final ListWallpaperViewModel viewModel;
    public final WallpaperModel model;

    @Override
    public final void run() {
        ListWallpaperViewModel wallpaperViewModel = viewModel;
        WallpaperModel wallpaperModel = model;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        Intrinsics.checkNotNullParameter(wallpaperModel, "$model");
        SearchListAdapter paging = wallpaperViewModel.paging;
        // The live list may have dropped the model already (indexOf gives -1): nothing to remove. Only the first
        // equal entry is removed.
        int index = paging.items.indexOf(wallpaperModel);
        if (index < 0) return;
        paging.items.remove(index);
        // Refreshes every row rather than just the removed position.
        paging.notifyDataSetChanged();
        Function1 countCallback = paging.getOnPositionChanged();
        // The count callback is optional; when unset, only the list and display change. With 5
        // items, removal invokes it with 4.
        if (countCallback != null) {
            countCallback.invoke(paging.items.size());
        }
    }

    public RemoveModelRunnable(ListWallpaperViewModel listWallpaperViewModel, WallpaperModel wallpaperModel) {
        viewModel = listWallpaperViewModel;
        model = wallpaperModel;
    }
}
