/*
 * Zips one page of image results with one page of video results into a single list for the detail
 * pager. Images that match excludedModels are dropped, and page counters and has-next flags are
 * updated on the view model. Videos, starting with any carried over in pendingItems, are then
 * interleaved among the images. Videos that do not fit are appended at the end when both sources
 * are finished; otherwise they are stored in pendingItems for the next merge.
 */
package app.detail;

import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

import app.ui.bindingadapter.AppExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;

public final class MediaListMerger implements BiFunction {

    public final DetailViewModel viewModel;

    public MediaListMerger(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        DetailViewModel detailViewModel = this.viewModel;
        ResponseModel responseModel = (ResponseModel) obj;
        ResponseModel responseModel2 = (ResponseModel) obj2;
        Intrinsics.checkNotNullParameter(detailViewModel, "this$0");
        Intrinsics.checkNotNullParameter(responseModel, "image");
        Intrinsics.checkNotNullParameter(responseModel2, "video");
        List<WallpaperModel> data = responseModel.getData();
        int i = 0;
        int i2 = 0;
        // Drop images that match an excluded model; the index only moves on when nothing was removed
        while (detailViewModel.excludedModels.size() > 0 && i2 < data.size()) {
            WallpaperModel removeFirstMatching = (WallpaperModel) AppExtensionsKt.removeFirstMatching(detailViewModel.excludedModels, new ModelEqualityPredicate(data.get(i2)));
            if (removeFirstMatching != null) {
                data.remove(i2);
            } else {
                i2++;
            }
        }
        // Page numbers advance only when a page returned items, so an empty response leaves the
        // page number where it was.
        if (!responseModel.getData().isEmpty()) {
            detailViewModel.imagePage++;
        }
        if (!responseModel2.getData().isEmpty()) {
            detailViewModel.videoPage++;
        }
        detailViewModel.imageHasNext = responseModel.getHasNext();
        detailViewModel.videoHasNext = responseModel2.getHasNext();
        List<WallpaperModel> data2 = responseModel.getData();
        // Carried-over videos are placed ahead of this page's videos, so they are used first.
        List list = CollectionsKt.plus((java.util.Collection) detailViewModel.pendingItems, (Iterable) responseModel2.getData());
        // pendingItems is emptied here and may be refilled below with whatever this merge cannot
        // place.
        detailViewModel.pendingItems = CollectionsKt.emptyList();
        ArrayList listCombined = (ArrayList) list;
        // With no videos the image list is returned as is. With videos but no images, list stays
        // as the videos alone and replaces data2 below.
        if (!listCombined.isEmpty()) {
            if (!data2.isEmpty()) {
                ArrayList arrayList = new ArrayList<>();
                list = arrayList;
                int size = listCombined.size();
                // The first video always leads the merged list, ahead of every image.
                arrayList.add(listCombined.get(0));
                // Insert one video after every five images
                int index = 0;
                for (Object obj3 : data2) {
                    int i4 = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    arrayList.add((WallpaperModel) obj3);
                    // Worked example with 12 images and videos v0 to v3: v0 leads, v1 follows
                    // image 5 (i4=5, i5=1), and v2 follows image 10 (i5=2). That leaves i at 2, so
                    // v3 at index 3 is left over.
                    int i5 = i4 / 5;
                    if (i5 < size && i4 % 5 == 0) {
                        arrayList.add(listCombined.get(i5));
                        i = i5;
                    }
                    index = i4;
                }
                // i is the index of the last video placed (0 if only the leading video went in),
                // so i6 is the first unplaced video.
                int i6 = i + 1;
                if (i6 < size) {
                    // Videos left over are appended when nothing more will load, otherwise kept for the next page
                    if (!detailViewModel.videoHasNext && !detailViewModel.imageHasNext) {
                        while (true) {
                            int i7 = i6 + 1;
                            arrayList.add(listCombined.get(i6));
                            if (i7 >= size) {
                                break;
                            }
                            i6 = i7;
                        }
                    } else {
                        // pendingItems holds a subList view backed by listCombined.
                        detailViewModel.pendingItems = listCombined.subList(i6, size);
                    }
                }
            }
            data2 = list;
        }
        return data2;
    }
}
