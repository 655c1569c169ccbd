/*
 * Adapter for suggested-app rows that opts out of clicks and leaves binding to BindingAdapter,
 * which gets its layout provider and binder from the constructor.
 */
package com.hd.hdvideo.wallpaper.ui.appsuggestion;

import app.ui.adapter.BindingAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class AppSuggestionAdapter extends BindingAdapter {
    @Override
    public boolean isClickable() {
        // Rows do not react to taps.
        return false;
    }

    public AppSuggestionAdapter(LayoutResProvider layoutResProvider, MoreAppBinder moreAppBinder) {
        super(layoutResProvider, moreAppBinder);
    }

    @Override
    public void onBindViewHolder(BindingAdapter.BindingViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
    }
}
