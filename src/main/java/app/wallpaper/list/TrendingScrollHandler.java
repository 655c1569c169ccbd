package app.wallpaper.list;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class TrendingScrollHandler extends c.w.c.k_2 implements c.w.b.l_2 {
    public final ListWallpaperFragment fragment;

    public TrendingScrollHandler(ListWallpaperFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object d(Object o) {
        ((Number) o).intValue();
        ListWallpaperFragment fragment = this.fragment;
        // Only TRENDING restores the saved state. savedLayoutState is static, so it is shared by
        // all instances.
        if (fragment.screenType == ListSource.TRENDING) {
            LinearLayoutManager layoutManager = fragment.layoutManager;
            // Reaching here before layoutManager is assigned throws instead of restoring.
            if (layoutManager == null) {
                c.w.c.j_2.l("layoutManager");
                throw null;
            }
            layoutManager.z0(ListWallpaperFragment.savedLayoutState);
        }
        return c.q_2.a;
    }
}
