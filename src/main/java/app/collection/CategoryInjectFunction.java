/*
 * Prepends a "live wallpaper" pseudo-category to the category list when the device supports live
 * wallpapers and the server is marked active. It runs as an RxJava map step: it fetches the live
 * wallpapers synchronously, attaches them to a new CategoryModel, and returns the same list it
 * received, changed in place.
 */
package app.collection;

import com.hd.hdvideo.wallpaper.App;
import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.data.model.CategoryModel;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.ui.collection.CollectionViewModel;

import app.config.AppConfig;
import app.wallpaper.video.core.config.settings.AppPreferences;
import app.network.RemoteApi;
import app.wallpaper.setter.WallpaperSetter;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.List;

public final class CategoryInjectFunction implements Function {
    public final CollectionViewModel viewModel;

    public CategoryInjectFunction(CollectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object obj) throws IOException {
        CollectionViewModel viewModel = this.viewModel;
        List it = (List) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both conditions must hold; otherwise the list passes through untouched.
        if (WallpaperSetter.INSTANCE.isLiveSupported() && AppConfig.serverStatus.isActiveServer()) {
            CategoryModel liveCategoryModel = new CategoryModel(CategoryModel.Companion.getVIDEO_CATEGORY_ID(), App.getAppContext().getString(R.string.live_wallpaper));
            RemoteApi apiClient = viewModel.apiClient;
            String gender = viewModel.localStorage.getGender();
            // blockingGet() waits on the current thread for the cached request, so this step must
            // run off the main thread.
            ResponseModel<WallpaperModel> body = (ResponseModel) apiClient.fetchWithCache(AppPreferences.buildRequestParams(AppPreferences.INSTANCE, "1", gender, "cate", null, 8), viewModel.cacheDurationMs).blockingGet().body();
            if (body != null) {
                List<WallpaperModel> walls = body.getData();
                if (walls != null) {
                    liveCategoryModel.setWalls(walls);
                    // The live category is inserted only when it has wallpapers; a null body, null
                    // data or empty data all leave the list unchanged.
                    if (!walls.isEmpty()) {
                        // Index 0 puts the live category first; the incoming list must accept add.
                        it.add(0, liveCategoryModel);
                    }
                }
            }
        }
        return it;
    }
}
