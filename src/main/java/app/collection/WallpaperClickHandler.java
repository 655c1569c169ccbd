/*
 * Handles a tap on a wallpaper inside a category row. Each row shows at most five wallpapers, and
 * the last visible slot acts as a "see all" entry. Tapping it logs analytics and opens the full
 * category list. Any other slot opens the detail screen over the wallpapers visible in the row,
 * starting at the tapped index.
 */
package app.collection;

import android.view.View;

import app.detail.DetailFragment;
import app.dispatch.BaseBindingFragment;
import app.ui.bindingadapter.AppExtensionsKt;
import app.wallpaper.analytics.AnalyticsTracker;
import app.wallpaper.analytics.CategoryEvent;
import app.wallpaper.analytics.EventReporter;
import app.wallpaper.list.ListSource;
import app.wallpaper.list.ListWallpaperFragment;

import com.hd.hdvideo.wallpaper.data.model.CategoryModel;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class WallpaperClickHandler extends Lambda<Unit> implements Function3<Integer, CategoryModel, View, Unit> {
    public final CategoryFragment fragment;

    public WallpaperClickHandler(CategoryFragment categoryFragment) {
        super(3);
        this.fragment = categoryFragment;
    }

    @Override public Unit invoke(Integer arg1, CategoryModel arg2, View arg3) {
        int intValue = ((Number) arg1).intValue();
        CategoryModel category = (CategoryModel) arg2;
        View view = (View) arg3;
        Intrinsics.checkNotNullParameter(category, "data");
        Intrinsics.checkNotNullParameter(view, "itemView");
        // Example: with 8 wallpapers min is 5 and index 4 is last; with 3 wallpapers min is 3 and
        // index 2 is last. With none, min is 0 and no real index matches.
        int min = Math.min(category.getWalls().size(), 5);
        boolean isLast = min - 1 == intValue;
        if (isLast) {
            EventReporter.analytics.trackSimpleEvent(CategoryEvent.OpenCategoryList);
            String id = category.getId();
            if (id != null) {
                AnalyticsTracker.instance.logCategoryOpen(id);
            }
        }
        if (isLast) {
            AppExtensionsKt.navigateFragment(this.fragment, ListWallpaperFragment.Companion.newInstance(ListSource.CATEGORY, category, null), null, "CATEGORY", true, 0, true);
        } else {
            // Trim a copy of the category's wallpapers to the first five shown in the row
            List<WallpaperModel> shown = new ArrayList<>(category.getWalls());
            // Removal goes through the copy, so the category itself keeps all its wallpapers.
            while (shown.size() > 5) {
                shown.remove(CollectionsKt.getLastIndex(shown));
            }
            String id = category.getId();
            // The detail screen receives the trimmed list, so its index range matches the row the
            // user tapped; the view and category id go with it.
            BaseBindingFragment fragment = DetailFragment.factory.newInstance(ListSource.COLLECTION, shown, intValue, view, id, null, null);
            AppExtensionsKt.navigateFragment(this.fragment, fragment, null, null, false, 0, true);
        }
        return Unit.INSTANCE;
    }
}
