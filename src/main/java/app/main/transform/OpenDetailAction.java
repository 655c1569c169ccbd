/*
 * Click handler that opens the detail screen for a home wallpaper. It maps the clicked adapter
 * position through getDataPosition and keeps only the adapter items whose url is not blank. It
 * then navigates to a DetailFragment built from that filtered list and the item's index in it.
 * Nothing happens when the mapped position is negative, the adapter has no items, or the clicked
 * item is missing from the filtered list.
 */
package app.main.transform;

import android.view.View;

import app.detail.DetailFragment;
import app.ui.bindingadapter.AppExtensionsKt;
import app.wallpaper.list.ListSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel;

import java.util.ArrayList;
import java.util.List;

public final class OpenDetailAction extends Lambda<Unit> implements Function3<View, Integer, WallpaperModel, Unit> {
    public final HomeFragment fragment;

    public OpenDetailAction(HomeFragment homeFragment) {
        super(3);
        this.fragment = homeFragment;
    }

    @Override
    public Unit invoke(View viewArg, Integer positionArg, WallpaperModel dataArg) {
        View view = (View) viewArg;
        // The raw position is converted by getDataPosition before use; a negative result ends the
        // click with no navigation.
        int intValue = ((Number) positionArg).intValue();
        WallpaperModel wallpaperModel = (WallpaperModel) dataArg;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(wallpaperModel, "data");
        MainFragmentViewModel mainFragmentViewModel = (MainFragmentViewModel) this.fragment.getViewModel();
        int dataPosition = mainFragmentViewModel.wallpaperAdapter.getDataPosition(intValue);
        MainFragmentViewModel mainFragmentViewModel2 = (MainFragmentViewModel) this.fragment.getViewModel();
        List<WallpaperModel> list = mainFragmentViewModel2.wallpaperAdapter.items;
        if (dataPosition >= 0 && (true ^ list.isEmpty())) {
            ArrayList arrayList = new ArrayList();
            for (WallpaperModel item : list) {
                // Items with a null or blank url are left out of the list handed to the detail
                // screen.
                if (!AppExtensionsKt.isNullOrBlank(item.getUrl())) {
                    arrayList.add(item);
                }
            }
            // Items without a url were dropped, so the position has to be looked up again
            if (list.size() != arrayList.size()) {
                // indexOf compares with equals; with items 0 to 4 where item 1 has no url, a click
                // on former index 3 becomes index 2.
                dataPosition = arrayList.indexOf(wallpaperModel);
                if (dataPosition < 0) {
                    return Unit.INSTANCE;
                }
            }
            DetailFragment newInstance = DetailFragment.factory.newInstance(ListSource.HOME, arrayList, dataPosition, view, null, null, null);
            AppExtensionsKt.navigateFragment(this.fragment, newInstance, null, "DetailFragment_MainFragment", false, 0, true);
        }
        return Unit.INSTANCE;
    }
}
