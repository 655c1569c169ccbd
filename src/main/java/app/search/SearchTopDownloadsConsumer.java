/*
 * Consumer of a pair of lists for the tag colors adapter. The second list is shuffled, and up to
 * ten of its entries replace the adapter's hashTags. From the first list, the first entry matched
 * by TopDownFilter is removed, renamed to the top downloads string and reinserted at the front.
 * That list then becomes the adapter data, and an ad load is started.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import com.hd.hdvideo.wallpaper.App;
import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.data.model.HashTags;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

import app.ui.bindingadapter.AppExtensionsKt;


import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SearchTopDownloadsConsumer implements Consumer {
    public final SearchViewModel viewModel;

    public SearchTopDownloadsConsumer(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override
    public final void accept(Object obj) {
        SearchViewModel searchViewModel = this.viewModel;
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
        List hashTagList = (List) pair.getFirst();
        List shuffledList = (List) pair.getSecond();
        // The shuffle happens in place, so the received list itself is reordered.
        Collections.shuffle(shuffledList);
        SearchAdapter searchAdapter = searchViewModel.tagColorsAdapter;
        // subList returns a view of the shuffled list, not a copy. For example, 25 entries keep
        // indices 0 to 9, while 4 entries keep all 4.
        List limitedList = shuffledList.subList(0, Math.min(shuffledList.size(), 10));
        Objects.requireNonNull(searchAdapter);
        Intrinsics.checkNotNullParameter(limitedList, "list");
        // An empty list leaves the previous hashTags untouched instead of clearing them.
        if (!limitedList.isEmpty()) {
            searchAdapter.hashTags = limitedList;
        }
        List<?> sourceList = hashTagList;
        // Both the removal here and add(0, ...) below modify hashTagList, so the first list must
        // be mutable. Example: [a, top, b] becomes [top, a, b] with top renamed.
        HashTags hashTags = (HashTags) AppExtensionsKt.removeFirstMatching(sourceList, TopDownFilter.INSTANCE);
        if (hashTags == null) {
            hashTags = null;
        } else {
            hashTags.setName(App.getContext().getString(R.string.top_downloads));
        }
        if (hashTags != null) {
            hashTagList.add(0, hashTags);
        }
        // setData receives the reordered list. loadAd runs after it, so the ad request starts with
        // the new data in place.
        searchViewModel.tagColorsAdapter.setData(hashTagList);
        searchViewModel.tagColorsAdapter.loadAd();
    }
}
