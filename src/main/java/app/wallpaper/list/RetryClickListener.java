/*
 * Click listener that calls onBackPressed on the list fragment it was built with; it starts no
 * reload and ignores the clicked view.
 */
package app.wallpaper.list;

import android.view.View;

import app.dispatch.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    public final ListWallpaperFragment fragment;

    @Override
    public final void onClick(View view) {
        BaseFragment baseFragment = fragment;
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        baseFragment.onBackPressed();
    }

    public RetryClickListener(ListWallpaperFragment listWallpaperFragment) {
        fragment = listWallpaperFragment;
    }
}
