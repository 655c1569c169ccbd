/*
 * Maps a wallpaper id string to the repository's loadWallpaper call. The result is returned as it
 * is, so a flatMap-style operator subscribes to it.
 */
package app.detail;

import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class TagLookupMapper implements Function {
    public final DetailViewModel viewModel;

    public TagLookupMapper(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        DetailViewModel detailViewModel = this.viewModel;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(detailViewModel, "this$0");
        // A null id fails this check and throws, before the repository is asked.
        Intrinsics.checkNotNullParameter(str, "it");
        return detailViewModel.repository.loadWallpaper(str);
    }
}
