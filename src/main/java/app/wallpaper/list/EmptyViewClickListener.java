/*
 * Click listener that pops the list fragment it was built with, calling popFragment with null and
 * true; the clicked view itself is never read.
 */
package app.wallpaper.list;

import android.view.View;

import app.ui.bindingadapter.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyViewClickListener implements View.OnClickListener {
    public final ListWallpaperFragment fragment;

    @Override
    public final void onClick(View view) {
        ListWallpaperFragment listWallpaperFragment = fragment;
        Intrinsics.checkNotNullParameter(listWallpaperFragment, "this$0");
        AppExtensionsKt.popFragment(listWallpaperFragment, null, true);
    }

    public EmptyViewClickListener(ListWallpaperFragment listWallpaperFragment) {
        fragment = listWallpaperFragment;
    }
}
