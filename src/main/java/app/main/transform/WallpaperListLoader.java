package app.main.transform;

import io.reactivex.functions.Function;
import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel;

import app.wallpaper.video.core.config.settings.AppPreferences;

/**
 * Fetches a wallpaper page built from the stored page number (as a string), the gender and the
 * pair's p value.
 */
public final class WallpaperListLoader implements Function {
    public final MainFragmentViewModel viewModel;

    public WallpaperListLoader(MainFragmentViewModel mainFragmentViewModel) {
        this.viewModel = mainFragmentViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        MainFragmentViewModel viewModel = this.viewModel;
        c.j_2 res = (c.j_2) obj;
        // The $default mask 4 marks the third argument, so the null passed there takes that
        // parameter's default.
        return viewModel.apiService.fetchWallpapers(AppPreferences.buildWallpaperQuery$default(AppPreferences.INSTANCE,
                String.valueOf(viewModel.localStorage.getPageNumber()), viewModel.localStorage.getGender(), null, (String) res.p,
                4)).l(new WallpaperResponseHandler(viewModel)).i(new WallpaperResponseMapper(viewModel, res));
    }
}
