/*
 * Subscription-time hook for a Flowable chain. It receives the reactive-streams Subscription and
 * posts a state only while the view model's isLoaded is false.
 */
package app.wallpaper.list;

import app.viewmodel.WallpaperViewModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import org.reactivestreams.Subscription;

public final class RefreshConsumer2 implements Consumer {
    public final ListWallpaperViewModel viewModel;

    public RefreshConsumer2(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        ListWallpaperViewModel viewModel = this.viewModel;
        // Takes a Subscription handle rather than Disposable; otherwise it makes the same isLoaded
        // check as LoadIfNotLoaded.
        Subscription subscription = (Subscription) o;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Once ListLoadConsumer or WallpaperLoadConsumer sets isLoaded to true, later
        // subscriptions post nothing here.
        if (!viewModel.isLoaded) {
            // Same arguments as LoadIfNotLoaded, so the two chain types show the same state.
            WallpaperViewModel.postState$default(viewModel, false, true, 1, null);
        }
    }
}
