/*
 * Stores a fetched wallpaper list on MainViewModel. The adapter shows at most the first three
 * items, while moreApps keeps the whole list.
 */
package app.ui.main;

import kotlin.jvm.internal.Intrinsics;
import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class LatestWallpapersConsumer implements Consumer {
    public final MainViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        MainViewModel this$0 = this.viewModel;
        ResponseModel res = (ResponseModel) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (!res.getData().isEmpty()) {
            // Math.min caps the sublist at three, so five items show three and two items show two.
            // An empty list skips this, and the adapter keeps what it had.
            this$0.moreAppAdapter.setData(res.getData().subList(0, Math.min(3, res.getData().size())));
        }
        // moreApps is replaced even when the list is empty.
        List data = res.getData();
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this$0.moreApps = data;
    }

    public LatestWallpapersConsumer(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }
}
