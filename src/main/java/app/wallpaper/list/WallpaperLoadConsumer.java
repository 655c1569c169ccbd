/*
 * Consumes one page response and doubles it by following each wallpaper with its invert() result.
 * It writes that list to the adapter, publishes it on wallpapersSubject and marks the view model
 * loaded.
 */
package app.wallpaper.list;

import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperLoadConsumer implements Consumer {
    public final ListWallpaperViewModel viewModel;
    public final boolean append;

    public WallpaperLoadConsumer(ListWallpaperViewModel viewModel, boolean append) {
        this.viewModel = viewModel;
        this.append = append;
    }

    @Override
    public final void accept(Object o) {
        ListWallpaperViewModel viewModel = this.viewModel;
        boolean append = this.append;
        ResponseModel response = (ResponseModel) o;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Each wallpaper is followed by its inverted copy.
        ArrayList<WallpaperModel> list = new ArrayList<>();
        for (WallpaperModel wallpaper : (List<WallpaperModel>) response.getData()) {
            list.add(wallpaper);
            list.add(wallpaper.invert());
        }
        // pageNumber moves only when the page had items; for example, 4 wallpapers give a list of
        // 8 and a single step.
        if (!list.isEmpty()) {
            viewModel.pageNumber++;
        }
        // When append is true the list replaces the adapter data through setData, and when false
        // it is added through addData, matching ResponsePageConsumer.
        if (append) {
            viewModel.paging.setData(list);
        } else {
            viewModel.paging.addData(list);
        }
        // Subscribers of wallpapersSubject receive the same doubled list that the adapter got.
        viewModel.wallpapersSubject.onNext(list);
        // isLoaded is set for every response, including empty ones.
        viewModel.isLoaded = true;
    }
}
