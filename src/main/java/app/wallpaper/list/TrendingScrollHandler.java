/*
 * Callback taking an int that, on the TRENDING screen only, restores the fragment's layout manager
 * from the static savedLayoutState.
 */
package app.wallpaper.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrendingScrollHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ListWallpaperFragment fragment;

    public TrendingScrollHandler(ListWallpaperFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object o) {
        ((Number) o).intValue();
        ListWallpaperFragment fragment = this.fragment;
        // Other screen types return without touching the layout manager.
        if (fragment.screenType == ListSource.TRENDING) {
            LinearLayoutManager layoutManager = fragment.layoutManager;
            // layoutManager is a late-set field, so calling this before the fragment assigns it
            // throws.
            if (layoutManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                throw null;
            }
            layoutManager.onRestoreInstanceState(ListWallpaperFragment.savedLayoutState);
        }
        return Unit.INSTANCE;
    }
}
