/*
 * Turns a url string into the repository's fetch Single, so a url can be flat-mapped into a
 * request inside a chain, as the favorite reporting does.
 */
package app.detail;

import io.reactivex.Single;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class UrlFetchFunction implements Function<Object, Single<Integer>> {

    public final DetailViewModel viewModel;

    public UrlFetchFunction(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public final Single<Integer> apply(Object obj) {
        DetailViewModel viewModel = this.viewModel;
        String it = (String) obj;

        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");

        // The Integer result type comes straight from repository.fetch; nothing here reads it.
        return viewModel.repository.fetch(it);
    }
}
