/*
 * Callable that builds a search URL at call time. It formats the searchFormat pattern with device
 * info, language, stored gender and the current config key, then appends listFormat unchanged.
 */
package app.wallpaper.list;

import app.config.AppConfig;
import app.wallpaper.video.core.config.settings.AppPreferences;

import com.hd.hdvideo.wallpaper.App;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class SearchUrlCallable implements Callable {
    public final ListWallpaperViewModel viewModel;

    @Override
    public final Object call() {
        ListWallpaperViewModel wallpaperViewModel = viewModel;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        AppPreferences instance = AppPreferences.INSTANCE;
        String gender = wallpaperViewModel.localStorage.getGender();
        Intrinsics.checkNotNullParameter(gender, "gender");
        String format = instance.searchFormat;
        String listFormat = instance.listFormat;
        // The array order must match the placeholder order in searchFormat; swapping entries
        // changes the URL.
        Object[] args = new Object[]{instance.deviceInfo, instance.getLanguage(), gender, AppConfig.AppConfigInstance.getCurrentKey(App.getAppContext())};
        // String.format ignores surplus arguments, but a pattern with more than four placeholders
        // would throw.
        return String.format(format, args) + listFormat;
    }

    public SearchUrlCallable(ListWallpaperViewModel listWallpaperViewModel) {
        viewModel = listWallpaperViewModel;
    }
}
