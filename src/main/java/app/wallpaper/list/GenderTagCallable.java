/*
 * Callable that reads the stored gender at call time and formats it with the searchFormat pattern
 * from AppPreferences into a gender tag. A gender change is therefore picked up on the next call.
 */
package app.wallpaper.list;

import app.wallpaper.video.core.config.settings.AppPreferences;

import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class GenderTagCallable implements Callable {
    public final ListWallpaperViewModel viewModel;

    @Override
    public final Object call() {
        ListWallpaperViewModel wallpaperViewModel = viewModel;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        AppPreferences instance = AppPreferences.INSTANCE;
        String gender = wallpaperViewModel.localStorage.getGender();
        // A null gender throws here, before formatting starts.
        Intrinsics.checkNotNullParameter(gender, "gender");
        return instance.formatGenderTag(instance.searchFormat, gender);
    }

    public GenderTagCallable(ListWallpaperViewModel listWallpaperViewModel) {
        viewModel = listWallpaperViewModel;
    }
}
