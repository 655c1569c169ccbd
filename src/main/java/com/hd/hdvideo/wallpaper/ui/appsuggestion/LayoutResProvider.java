/*
 * Maps an item's position or view type to a layout id for the suggested-app adapter, through one
 * shared stateless instance.
 */
package com.hd.hdvideo.wallpaper.ui.appsuggestion;

import com.hd.hdvideo.wallpaper.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LayoutResProvider extends Lambda implements Function1 {
    public static final LayoutResProvider instance = new LayoutResProvider();

    public LayoutResProvider() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ((Number) obj).intValue();
        // The argument is unboxed and then dropped, so every item gets the same layout.
        return Integer.valueOf(R.layout.item_more_app);
    }
}
