package app.detail;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;

/**
 * Compares each item with the captured model; MediaListMerger uses it to drop excluded images.
 */
public final class ModelEqualityPredicate extends c.w.c.k_2 implements c.w.b.l_2 {

    public final WallpaperModel model;

    public ModelEqualityPredicate(WallpaperModel wallpaperModel) {
        super(1);
        this.model = wallpaperModel;
    }

    @Override
    public Object d(Object obj) {
        WallpaperModel it = (WallpaperModel) obj;

        c.w.c.j_2.e(it, "it");
        return c.w.c.j_2.a(it, this.model);

    }
}
