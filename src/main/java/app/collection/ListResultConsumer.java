/*
 * Receives the loaded category list at the end of the collection stream and hands it to the view
 * model's paged grid adapter, which replaces the displayed data.
 */
package app.collection;

import com.hd.hdvideo.wallpaper.ui.collection.CollectionViewModel;

import app.ui.adapter.PagedGridAdapter;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ListResultConsumer implements Consumer{
    public final CollectionViewModel viewModel;

    public ListResultConsumer(CollectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(final Object obj) {
        CollectionViewModel viewModel = this.viewModel;
        List res = (List) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        PagedGridAdapter pagedGridAdapter = viewModel.loader;
        Intrinsics.checkNotNullExpressionValue(res, "res");
        // setData receives the whole list as emitted, including any live category prepended
        // earlier.
        pagedGridAdapter.setData(res);
    }
}
