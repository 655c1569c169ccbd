/*
 * Click handler for a hash tag on the home screen. It logs an analytics event with the tag and the
 * source "home", then reports the OpenHashTagsFromHome search event. It then navigates to a
 * ListWallpaperFragment built for the HOME_HASH_TAG source with that tag. The view is only
 * null-checked and both positions are only unboxed; none of them is otherwise used.
 */
package app.main.transform;

import android.view.View;

import app.ui.bindingadapter.AppExtensionsKt;
import app.wallpaper.analytics.AnalyticsTracker;
import app.wallpaper.analytics.EventReporter;
import app.wallpaper.analytics.SearchEvent;
import app.wallpaper.list.ListSource;
import app.wallpaper.list.ListWallpaperFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.hd.hdvideo.wallpaper.data.model.HashTags;

public final class OpenHashTagAction extends Lambda<Unit> implements Function4<View, Integer, HashTags, Integer, Unit> {
    public final HomeFragment fragment;

    public OpenHashTagAction(HomeFragment homeFragment) {
        super(4);
        this.fragment = homeFragment;
    }

    @Override
    public Unit invoke(View viewArg, Integer positionArg, HashTags dataArg, Integer tagPositionArg) {
        View view = (View) viewArg;
        ((Number) positionArg).intValue();
        HashTags hashTags = (HashTags) dataArg;
        ((Number) tagPositionArg).intValue();
        Intrinsics.checkNotNullParameter(view, "$noName_0");
        Intrinsics.checkNotNullParameter(hashTags, "data");
        // Both tracking calls come before navigation, so they run on every click that passes the
        // null checks.
        AnalyticsTracker.instance.logHashTagEvent("e2_open_hashtag_list", hashTags, "home");
        EventReporter.instance.trackSimpleEvent(SearchEvent.OpenHashTagsFromHome);
        ListWallpaperFragment listWallpaperFragment = ListWallpaperFragment.Factory.newInstance(ListWallpaperFragment.Companion, ListSource.HOME_HASH_TAG, null, hashTags, 2);
        AppExtensionsKt.navigateFragment(this.fragment, listWallpaperFragment, null, null, true, 0, true);
        return Unit.INSTANCE;
    }
}
