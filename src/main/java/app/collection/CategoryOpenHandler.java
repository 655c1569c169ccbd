/*
 * Handles a tap on a category by recording analytics and opening the wallpaper list screen for it.
 * A category flagged as top-ten-device also sets a flag in storage and switches the list source
 * from CATEGORY to TOP_10_DEVICE before navigating.
 */
package app.collection;

import android.view.View;

import app.cache.preferences.AppStorage;
import app.ui.bindingadapter.AppExtensionsKt;
import app.wallpaper.analytics.AnalyticsTracker;
import app.wallpaper.analytics.CategoryEvent;
import app.wallpaper.analytics.EventReporter;
import app.wallpaper.list.ListSource;
import app.wallpaper.list.ListWallpaperFragment;

import com.hd.hdvideo.wallpaper.data.model.CategoryModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryOpenHandler extends Lambda<Unit> implements Function3<View, Integer, CategoryModel, Unit> {
    public final CategoryFragment fragment;

    public CategoryOpenHandler(CategoryFragment categoryFragment) {
        super(3);
        this.fragment = categoryFragment;
    }

    @Override public Unit invoke(View arg1, Integer arg2, CategoryModel arg3) {
        View view = (View) arg1;
        ((Number) arg2).intValue();
        CategoryModel category = (CategoryModel) arg3;
        Intrinsics.checkNotNullParameter(view, "$noName_0");
        Intrinsics.checkNotNullParameter(category, "data");
        ListSource source = ListSource.CATEGORY;
        // The storage flag is set before navigation so it is already in place when the list screen
        // opens.
        if (category.isTopTenDevice()) {
            AppStorage appStorage = this.fragment.presenter;
            // Storage must be injected before any tap; if not, this throws an
            // UninitializedPropertyAccessException instead of a NullPointerException.
            if (appStorage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("localStorage");
                throw null;
            }
            appStorage.setTopTenDevice(true);
            source = ListSource.TOP_10_DEVICE;
        }
        EventReporter.analytics.trackSimpleEvent(CategoryEvent.OpenCategoryList);
        String id = category.getId();
        // The per-category log is skipped for categories without an id, but the generic event
        // above is always sent.
        if (id != null) {
            AnalyticsTracker.instance.logCategoryOpen(id);
        }
        AppExtensionsKt.navigateFragment(this.fragment, ListWallpaperFragment.Companion.newInstance(source, category, null), null, "CATEGORY", true, 0, true);
        return Unit.INSTANCE;
    }
}
