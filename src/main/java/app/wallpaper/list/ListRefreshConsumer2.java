/*
 * Runs with the Disposable of a list load and posts a view state through
 * WallpaperViewModel.postState$default until isLoaded is set. ListResultConsumer2 sets isLoaded
 * after results, so later page loads skip the post.
 */
package app.wallpaper.list;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.WallpaperViewModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public final class ListRefreshConsumer2 implements Consumer {
    public final ListWallpaperViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        ListWallpaperViewModel viewModel = this.viewModel;
        Disposable disposable = (Disposable) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // A state is posted only while isLoaded is false.
        if (!viewModel.isLoaded) {
            // isLoaded is set by both the result and the error consumers, so a failed first load
            // also stops further posts.
            WallpaperViewModel.postState$default(viewModel, false, true, 1, null);
        }
    }

    public ListRefreshConsumer2(ListWallpaperViewModel listWallpaperViewModel) {
        this.viewModel = listWallpaperViewModel;
    }
}
