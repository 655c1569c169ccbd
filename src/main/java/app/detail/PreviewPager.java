/*
 * Builds a standalone, non-swipeable ViewPager that shows two fixed preview pages. Page 0 is the
 * lock-screen layout and page 1 is the general preview layout. The constructor creates the pager,
 * blocks touch, makes it fill its parent, and attaches a PreviewAdapter whose items are the view
 * types themselves. The caller is expected to add viewPager2 to a layout.
 */
package app.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.custom.BaseViewPager;

import app.ui.adapter.ViewPagerItemAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewPager {
    public final Context context;
    public PreviewAdapter adapter;
    public BaseViewPager viewPager2;

    public PreviewPager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        BaseViewPager baseViewPager = new BaseViewPager(context);
        this.viewPager2 = baseViewPager;
        // Touch is turned off so the user cannot swipe between the two previews. Which page shows
        // is left to code that drives the pager.
        baseViewPager.setTouched(false);
        PreviewAdapter previewAdapter = new PreviewAdapter();
        this.adapter = previewAdapter;
        BaseViewPager baseViewPager2 = this.viewPager2;
        if (baseViewPager2 != null) {
            baseViewPager2.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            PreviewAdapter previewAdapter2 = this.adapter;
            if (previewAdapter2 != null) {
                // The flag is set before the adapter is attached, so no page is ever bound as
                // clickable.
                previewAdapter2.clickable = false;
                BaseViewPager baseViewPager3 = this.viewPager2;
                if (baseViewPager3 != null) {
                    baseViewPager3.setAdapter(previewAdapter2);
                    PreviewAdapter previewAdapter3 = this.adapter;
                    if (previewAdapter3 != null) {
                        // The items are 0 and 1. Because getViewType returns its argument, item 0
                        // produces the lock-screen page and item 1 the general preview.
                        previewAdapter3.appendItems(new Integer[]{0, 1});
                    } else {
                        // These throw branches run only if a field were null. Each field is
                        // assigned just above, so the normal path always reaches appendItems.
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager2");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager2");
            throw null;
        }
    }

    /**
     * An adapter whose pages are static layouts. bindView does nothing, so all of a page's content
     * comes from inflation.
     */
    public static final class PreviewAdapter extends ViewPagerItemAdapter<Integer, ViewPagerItemAdapter.ItemHolder> {
        @Override
        public void bindView(ViewPagerItemAdapter.ItemHolder itemHolder, int i) {
            Intrinsics.checkNotNullParameter(itemHolder, "holder");
        }

        @Override
        public int getViewType(int i) {
            // The argument is returned unchanged as the view type, so the page for value 0 is
            // built with type 0.
            return i;
        }

        @Override
        public ViewPagerItemAdapter.ItemHolder createView(ViewGroup viewGroup, int i) {
            Intrinsics.checkNotNullParameter(viewGroup, "container");
            // Any type other than 0 falls back to layout_preview. Passing false defers attaching
            // the view to the pager.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(i == 0 ? R.layout.preview_layout_lock_screen : R.layout.layout_preview, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "from(container.context).inflate(id, container, false)");
            return new ViewPagerItemAdapter.ItemHolder(inflate);
        }
    }
}
