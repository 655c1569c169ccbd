/*
 * Stores a downloaded video body on disk for one wallpaper and emits that wallpaper's id. It
 * writes the response to the path from tempVideoFileName and records that path on the captured
 * model when the file exists. The model is changed in place, so any holder of the same object sees
 * the new cache path.
 */
package app.main.transform;

import app.wallpaper.media.DataFileExtractor;

import kotlin.jvm.internal.Intrinsics;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel;

import java.io.File;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class CacheVideoFunction implements Function {
    public final MainFragmentViewModel viewModel;
    public final WallpaperModel $it;

    public CacheVideoFunction(MainFragmentViewModel mainFragmentViewModel, WallpaperModel wallpaperModel) {
        this.viewModel = mainFragmentViewModel;
        this.$it = wallpaperModel;
    }

    @Override
    public final Object apply(Object obj) {
        MainFragmentViewModel mainFragmentViewModel = this.viewModel;
        WallpaperModel wallpaperModel = this.$it;
        ResponseBody responseBody = (ResponseBody) obj;
        Intrinsics.checkNotNullParameter(mainFragmentViewModel, "this$0");
        Intrinsics.checkNotNullParameter(wallpaperModel, "$it");
        Intrinsics.checkNotNullParameter(responseBody, "res");
        File writeResponseBody = DataFileExtractor.AppInitializer.writeResponseBody(responseBody, mainFragmentViewModel.tempVideoFileName(wallpaperModel));
        // If the write left no file, the model keeps its previous path, but the id is still
        // emitted, so later steps run in both cases.
        if (writeResponseBody.exists()) {
            wallpaperModel.setPathCacheVideo(writeResponseBody.getPath());
        }
        return wallpaperModel.getId();
    }
}
