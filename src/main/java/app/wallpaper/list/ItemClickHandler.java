/*
 * Handles a tap on a list item. It maps the adapter position to a data position and, when one
 * exists, opens a DetailFragment over the list's items starting at that position.
 */
package app.wallpaper.list;

import android.view.View;

import app.detail.DetailFragment;
import app.ui.bindingadapter.AppExtensionsKt;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickHandler extends Lambda<Unit> implements Function3<Object, Object, Object, Unit> {
    public final ListWallpaperFragment fragment;

    public ItemClickHandler(ListWallpaperFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object o, Object o1, Object o2) {
        View view = (View) o;
        int intValue = ((Number) o1).intValue();
        WallpaperModel model = (WallpaperModel) o2;
        Intrinsics.checkNotNullParameter(view, "view");
        // The tapped model is only null-checked; the detail screen is fed the items list and an
        // index, not this model.
        Intrinsics.checkNotNullParameter(model, "$noName_2");
        // getDataPosition converts the raw adapter position, and the check below treats a negative
        // result as no data item, so such a tap does nothing.
        int i = ((ListWallpaperViewModel) this.fragment.getViewModel()).paging.getDataPosition(intValue);
        if (i >= 0) {
            DetailFragment.DetailFactory factory = DetailFragment.factory;
            ListWallpaperFragment fragment = this.fragment;
            // Passes the screen type, the full items list, the index, the tapped view, the
            // category id and the hash tags.
            DetailFragment detailFragment = DetailFragment.DetailFactory.newInstance(factory, fragment.screenType, ((ListWallpaperViewModel) fragment.getViewModel()).paging.items, i, view, this.fragment.category.getId(), this.fragment.hashTags, null, 64);
            // The tag joins this fragment's class name and DetailFragment's class name with an
            // underscore, so it is the same for every open from this screen type.
            String tag = this.fragment.getClass().getName() + "_" + DetailFragment.class.getName();
            AppExtensionsKt.navigateFragment(this.fragment, detailFragment, null, tag, false, 0, true);
        }
        return Unit.INSTANCE;
    }
}
