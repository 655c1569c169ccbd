/*
 * Applies a loaded wallpaper list to ListWallpaperViewModel. Replace mode swaps the adapter's
 * items and append mode adds to them. The list is then published on wallpapersSubject and isLoaded
 * is set.
 */
package app.wallpaper.list;

import kotlin.jvm.internal.Intrinsics;

import app.search.SearchListAdapter;
import app.ui.adapter.PagedGridAdapter;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class ListResultConsumer2 implements Consumer {
    public final boolean replace;
    public final ListWallpaperViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        boolean replace = this.replace;
        ListWallpaperViewModel viewModel = this.viewModel;
        List res = (List) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // replace is fixed at construction, so one instance uses the same mode for every result.
        if (replace) {
            SearchListAdapter searchListAdapter = viewModel.paging;
            Intrinsics.checkNotNullExpressionValue(res, "res");
            searchListAdapter.setItems(res);
        } else {
            PagedGridAdapter pagedGridAdapter = viewModel.paging;
            Intrinsics.checkNotNullExpressionValue(res, "res");
            pagedGridAdapter.addItems(res);
        }
        // The adapter is updated before the subject emits, so subscribers find the adapter already
        // holding the new items. Only this batch is emitted, not the adapter's full list.
        viewModel.wallpapersSubject.onNext(res);
        viewModel.isLoaded = true;
    }

    public ListResultConsumer2(boolean replace, ListWallpaperViewModel listWallpaperViewModel) {
        this.replace = replace;
        this.viewModel = listWallpaperViewModel;
    }
}
