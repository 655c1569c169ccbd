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

/**
 * Opens the wallpaper list for a tapped category. The view and position arguments are not used.
 */
public final class CategoryOpenHandler extends Lambda implements Function3 {
    public final CategoryFragment fragment;

    public CategoryOpenHandler(CategoryFragment categoryFragment) {
        super(3);
        this.fragment = categoryFragment;
    }

    @Override public Object invoke(Object arg1, Object arg2, Object arg3) {
        View view = (View) arg1;
        ((Number) arg2).intValue();
        CategoryModel category = (CategoryModel) arg3;
        Intrinsics.checkNotNullParameter(view, "$noName_0");
        Intrinsics.checkNotNullParameter(category, "data");
        ListSource source = ListSource.CATEGORY;
        // Top-ten-device categories set a flag in local storage and use the TOP_10_DEVICE source;
        // all others use CATEGORY.
        if (category.isTopTenDevice()) {
            AppStorage appStorage = this.fragment.presenter;
            // Storage is set by injection; calling this earlier throws.
            if (appStorage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("localStorage");
                throw null;
            }
            appStorage.setTopTenDevice(true);
            source = ListSource.TOP_10_DEVICE;
        }
        // The generic event is always sent; the per-category log only when the id is non-null.
        EventReporter.analytics.trackSimpleEvent(CategoryEvent.OpenCategoryList);
        String id = category.getId();
        if (id != null) {
            AnalyticsTracker.instance.logCategoryOpen(id);
        }
        AppExtensionsKt.navigateTo$default(this.fragment, ListWallpaperFragment.Companion.newInstance$default(ListWallpaperFragment.Companion, source, category, null, 4), null, "CATEGORY", false, 0, true, 26);
        return Unit.INSTANCE;
    }
}
