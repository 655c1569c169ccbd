/*
 * Forwards a click on a category row to the adapter's onItemClick callback, passing the clicked
 * view, the row position and the category. The position and category are captured when the
 * listener is built, so the callback receives the values from bind time.
 */
package app.collection;

import android.view.View;

import app.ui.adapter.BaseListAdapter;

import com.hd.hdvideo.wallpaper.data.model.CategoryModel;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter owner;
    public final int position;
    public final CategoryModel category;

    public CategoryClickListener(CategoryAdapter owner, int position, CategoryModel category) {
        this.owner = owner;
        this.position = position;
        this.category = category;
    }

    @Override
    public final void onClick(final View view) {
        final BaseListAdapter owner = this.owner;
        int position = this.position;
        CategoryModel category = this.category;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(category, "$category");
        // The callback is read at click time, not bind time, so a listener set after binding is
        // still used; if none is set the click does nothing.
        Function3 listener = owner.onItemClick;
        if (listener != null) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            listener.invoke(view, Integer.valueOf(position), category);
        }
    }
}
