package app.wallpaper.list;

import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ModelListConsumer implements Consumer {
    public final ListWallpaperViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        ListWallpaperViewModel wallpaperViewModel = viewModel;
        ResponseModel model = (ResponseModel) obj;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        // Unlike PageResponseConsumer, this neither advances pageNumber nor touches isLoaded or
        // the subject. Empty data is passed on as is.
        wallpaperViewModel.paging.setData(model.getData());
    }

    public ModelListConsumer(ListWallpaperViewModel listWallpaperViewModel) {
        viewModel = listWallpaperViewModel;
    }
}
