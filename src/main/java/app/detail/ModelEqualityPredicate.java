/*
 * Predicate that tests a WallpaperModel against one fixed model; MediaListMerger uses it to find
 * matching excluded entries.
 */
package app.detail;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModelEqualityPredicate extends Lambda implements Function1 {

    public final WallpaperModel model;

    public ModelEqualityPredicate(WallpaperModel wallpaperModel) {
        super(1);
        this.model = wallpaperModel;
    }

    @Override
    public Object invoke(Object obj) {
        WallpaperModel it = (WallpaperModel) obj;

        Intrinsics.checkNotNullParameter(it, "it");
        // Matching goes through WallpaperModel.equals, not object identity.
        return Intrinsics.areEqual(it, this.model);

    }
}
