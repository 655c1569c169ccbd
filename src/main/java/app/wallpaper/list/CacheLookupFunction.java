/*
 * Maps each emitted string key to the result of the view model's apiClient.e call, with a fixed
 * 3600000L as the second argument.
 */
package app.wallpaper.list;

import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class CacheLookupFunction implements Function {
    public final ListWallpaperViewModel viewModel;

    public CacheLookupFunction(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object o) {
        ListWallpaperViewModel viewModel = this.viewModel;
        // The cast throws ClassCastException if upstream emits anything other than a String.
        String key = (String) o;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(key, "it");
        return viewModel.apiClient.e(key, 3600000L);
    }
}
