/*
 * Takes a page of wallpapers and removes the first entry that is the wallpaper currently shown, so
 * it is not listed as related to itself. It also copies the response's has-next flag into the view
 * model and returns the list.
 */
package app.detail;

import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveCurrentMapper implements Function {
    public final DetailViewModel viewModel;

    public RemoveCurrentMapper(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        DetailViewModel detailViewModel = this.viewModel;
        ResponseModel responseModel = (ResponseModel) obj;
        Intrinsics.checkNotNullParameter(detailViewModel, "this$0");
        Intrinsics.checkNotNullParameter(responseModel, "it");
        // The response's own list is changed in place and then returned. There is no copy.
        List data = responseModel.getData();
        Iterator it = data.iterator();
        int i = 0;
        // An entry matches if its url or its id equals hashTagModel's value. For example, in [a,
        // b, c] where only b's id matches, b at index 1 is removed and the result is [a, c].
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            int nextIndex = i + 1;
            WallpaperModel next = (WallpaperModel) it.next();
            String url = next.getUrl();
            WallpaperModel hashTagModel = detailViewModel.hashTagModel;
            // hashTagModel must be set before any non-empty page arrives. An empty list never
            // reads it.
            if (hashTagModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("hashTagModel");
                throw null;
            }
            if (!Intrinsics.areEqual(url, hashTagModel.getUrl())) {
                String id = next.getId();
                WallpaperModel hashTagModel2 = detailViewModel.hashTagModel;
                if (hashTagModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("hashTagModel");
                    throw null;
                }
                if (!Intrinsics.areEqual(id, hashTagModel2.getId())) {
                    i = nextIndex;
                    continue;
                }
            }
            // Only the first match is removed, and the loop breaks at once so the iterator is not
            // used after the list changes.
            data.remove(i);
            break;
        }
        // This is set whether or not a match was removed.
        detailViewModel.hasNext = responseModel.getHasNext();
        return data;
    }
}
