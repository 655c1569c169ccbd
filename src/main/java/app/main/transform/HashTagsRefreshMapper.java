/*
 * Turns a refresh flag into a Single that applies BestHashTagsMapper to it, so the hashtag lookup
 * runs as its own reactive step.
 */
package app.main.transform;

import io.reactivex.functions.Function;
import io.reactivex.Single;
import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel;

public final class HashTagsRefreshMapper implements Function {
    public final MainFragmentViewModel viewModel;

    public HashTagsRefreshMapper(MainFragmentViewModel mainFragmentViewModel) {
        this.viewModel = mainFragmentViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        MainFragmentViewModel viewModel = this.viewModel;
        Boolean isRefresh = (Boolean) obj;
        // No scheduler is set here; the mapping runs wherever the caller subscribes.
        Single observable = Single.just(isRefresh).map(new BestHashTagsMapper(viewModel));
        return observable;
    }
}
