/*
 * Click callback for a wallpaper row. It maps the adapter position to a data index and, when that
 * index is valid, hides the keyboard and opens the detail screen on the whole search list at that
 * index.
 */
package app.search;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.view.View;

import app.detail.DetailFragment;
import app.ui.bindingadapter.AppExtensionsKt;
import app.wallpaper.list.ListSource;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

// Opens the detail screen for the clicked wallpaper.
public final class WallpaperClickHandler extends Lambda<Unit> implements Function3<View, Integer, WallpaperModel, Unit> {
    public final SearchFragment fragment;

    public WallpaperClickHandler(SearchFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View view, Integer int_value, WallpaperModel wallpaper) {
        View it = (View)view;
        int position = ((Number)int_value).intValue();
        WallpaperModel m = (WallpaperModel)wallpaper;
        Intrinsics.checkNotNullParameter(it, "itemView");
        Intrinsics.checkNotNullParameter(m, "$noName_2");
        // The clicked model itself is only null-checked; the detail screen is fed from the
        // adapter's items, not from this model.
        final int dataPosition = ((SearchViewModel)fragment.getViewModel()).searchAdapter.getDataPosition(position);
        // A negative index, such as -1, opens nothing.
        if (dataPosition >= 0) {
            fragment.setKeyboardVisible(false);
            // The clicked view and the searchType as last assigned are passed along with the list
            // and index.
            DetailFragment detail = DetailFragment.factory.newInstance(ListSource.SEARCH, ((SearchViewModel)fragment.getViewModel()).searchAdapter.items, dataPosition, it, null, null, fragment.searchType);
            AppExtensionsKt.navigateFragment(fragment, detail, null, "DetailFragment_SEARCH", false, 0, true);
        }

        return Unit.INSTANCE;
    }


}
