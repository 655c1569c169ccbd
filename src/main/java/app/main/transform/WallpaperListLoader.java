/*
 * Maps a Pair to a request for one video page. The URL is built from the stored video page number,
 * the stored gender and the pair's first element. The response then passes through
 * ErrorFallbackFunction on error and AppendPageFunction afterwards.
 */
package app.main.transform;

import io.reactivex.functions.Function;
import kotlin.Pair;
import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel;

import app.wallpaper.video.core.config.settings.AppPreferences;

public final class WallpaperListLoader implements Function {
    public final MainFragmentViewModel viewModel;

    public WallpaperListLoader(MainFragmentViewModel mainFragmentViewModel) {
        this.viewModel = mainFragmentViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        MainFragmentViewModel viewModel = this.viewModel;
        // Only getFirst() is read here; the whole pair goes on to AppendPageFunction.
        Pair res = (Pair) obj;
        // The next video page under the best video hashtags; a failure gives the bundled videos once.
        return viewModel.apiClient.fetchWallpapers(AppPreferences.INSTANCE.getVideoUrlDefault(
                String.valueOf(viewModel.localStorage.getPageNumberVideo()), viewModel.localStorage.getGender(), (String) res.getFirst()
                )).onErrorReturn(new ErrorFallbackFunction(viewModel)).map(new AppendPageFunction(viewModel, res));
    }
}
