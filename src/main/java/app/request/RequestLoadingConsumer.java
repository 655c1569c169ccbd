/*
 * doOnSubscribe hook that posts a loading state to RequestViewModel as soon as the request
 * pipeline is subscribed.
 */
package app.request;

import app.viewmodel.WallpaperViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import com.hd.hdvideo.wallpaper.ui.request.RequestViewModel;

public final class RequestLoadingConsumer implements Consumer<Object> {
    public final RequestViewModel viewModel;

    public RequestLoadingConsumer(RequestViewModel requestViewModel) {
        this.viewModel = requestViewModel;
    }

    @Override
    public final void accept(Object obj) {
        RequestViewModel requestViewModel = this.viewModel;
        Disposable disposable = (Disposable) obj;
        Intrinsics.checkNotNullParameter(requestViewModel, "this$0");
        // This calls Kotlin's $default bridge. Mask 1 marks the first argument as defaulted, so
        // the passed false is replaced by its declared default and only the second argument, true,
        // takes effect.
        WallpaperViewModel.postState$default(requestViewModel, false, true, 1, null);
    }
}
