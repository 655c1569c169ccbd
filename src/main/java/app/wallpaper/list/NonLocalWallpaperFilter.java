/*
 * Stateless Rx Function, shared through INSTANCE, that drops on-device wallpapers when the app
 * lacks storage permission. With permission the incoming list passes through as the same object.
 */
package app.wallpaper.list;

import com.hd.hdvideo.wallpaper.App;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;

import app.ui.bindingadapter.AppExtensionsKt;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NonLocalWallpaperFilter implements Function {
    public static final NonLocalWallpaperFilter INSTANCE = new NonLocalWallpaperFilter();

    @Override
    public final Object apply(Object obj) {
        Iterable wallpapers = (List) obj;
        Intrinsics.checkNotNullParameter(wallpapers, "ls");
        // Permission is checked on each apply, so a later grant takes effect on the next emission.
        if (!AppExtensionsKt.hasStoragePermissions(App.getAppContext())) {
            ArrayList filtered = new ArrayList<>();
            for (Object next : wallpapers) {
                // Each element must be a WallpaperModel or the cast throws. The filtered list
                // keeps the original order.
                if (!((WallpaperModel) next).isFromLocalStorage()) {
                    filtered.add(next);
                }
            }
            wallpapers = filtered;
        }
        return wallpapers;
    }
}
