/*
 * Per-item click listener for an image card. When created, it stores the adapter, the card
 * binding, the item's position and its model. On a click, it forwards the binding's root view,
 * that position and the model to the adapter's onItemClick callback, whose three arguments match
 * those of OpenDetailAction.
 */
package app.main.transform;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.adapter.BaseListAdapter;
import app.ui.binding.ImageCardBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;

public final class WallpaperClickListener2 implements View.OnClickListener {
    public final WallpaperAdapter adapter;

    public final ImageCardBinding binding;

    public final int position;
    public final WallpaperModel model;

    public WallpaperClickListener2(WallpaperAdapter wallpaperAdapter, ImageCardBinding imageCardBinding, int position, WallpaperModel wallpaperModel) {
        this.adapter = wallpaperAdapter;
        this.binding = imageCardBinding;
        this.position = position;
        this.model = wallpaperModel;
    }

    @Override
    public final void onClick(View view) {
        BaseListAdapter baseListAdapter = this.adapter;
        ViewDataBinding viewDataBinding = this.binding;
        // This is the position captured when the listener was built, not one looked up at click
        // time.
        int itemPosition = this.position;
        WallpaperModel wallpaperModel = this.model;
        Intrinsics.checkNotNullParameter(baseListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewDataBinding, "$binding");
        Intrinsics.checkNotNullParameter(wallpaperModel, "$model");
        // The callback is read at click time, so one set after binding is still used; when none is
        // set, the click does nothing.
        Function3 clickHandler = baseListAdapter.onItemClick;
        if (clickHandler != null) {
            View rootView = viewDataBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
            clickHandler.invoke(rootView, Integer.valueOf(itemPosition), wallpaperModel);
        }
    }
}
