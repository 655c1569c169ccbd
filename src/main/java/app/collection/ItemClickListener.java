/*
 * Forwards a click on a wallpaper inside a category row to the outer adapter's itemClickListener.
 * It passes the position, the holder's category and the view in that order, which differs from the
 * row-level click's order of view, position, category.
 */
package app.collection;

import android.view.View;

import com.hd.hdvideo.wallpaper.data.model.CategoryModel;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final CategoryAdapter owner;
    public final int position;
    public final CategoryAdapter.WallpaperAdapter holder;

    public ItemClickListener(CategoryAdapter owner, int position, CategoryAdapter.WallpaperAdapter holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        final CategoryAdapter owner = this.owner;
        int position = this.position;
        CategoryAdapter.WallpaperAdapter holder = this.holder;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        Function3 listener = owner.itemClickListener;
        if (listener != null) {
            Integer boxedPosition = Integer.valueOf(position);
            // The category is read from the holder at click time, so it reflects whatever the
            // holder was last bound to.
            CategoryModel category = holder.category;
            Intrinsics.checkNotNullExpressionValue(view, "it");
            listener.invoke(boxedPosition, category, view);
        }
    }
}
