/*
 * Opens the detail screen's overflow menu. On the first click it builds a ListPopupWindow anchored
 * to the binding's menuAnchor, backs it with a new PreviewController adapter, and caches both on
 * the fragment as toolbar and viewState. Every click, including the first, shows the cached popup.
 * Item clicks go to WallpaperMenuItemClickListener, which receives both the fragment and the
 * popup.
 */
package app.detail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

import com.hd.hdvideo.wallpaper.R;

import app.ui.binding.PreviewBinding;
import app.ui.bindingadapter.AppExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {
    public final DetailFragment fragment;

    public MenuClickListener(DetailFragment detailFragment) {
        this.fragment = detailFragment;
    }

    @Override
    public final void onClick(View view) {
        DetailFragment detailFragment = this.fragment;
        DetailFragment.DetailFactory detailFactory = DetailFragment.factory;
        Intrinsics.checkNotNullParameter(detailFragment, "this$0");
        // Locking on the fragment makes the null check and the assignment one step, so two quick
        // clicks cannot build two popups.
        synchronized (detailFragment) {
            if (detailFragment.toolbar == null) {
                ListPopupWindow popupWindow = new ListPopupWindow(detailFragment.requireContext(), null, R.attr.listPopupWindowStyle, 0);
                popupWindow.setAnchorView(((PreviewBinding) detailFragment.getBinding()).menuAnchor);
                // Sizes are given in dp and converted to pixels. The negative offsets shift the
                // popup 4 dp left and 10 dp up from the anchor.
                popupWindow.setContentWidth(AppExtensionsKt.dpToPx(85.0f));
                popupWindow.setHorizontalOffset(-AppExtensionsKt.dpToPx(4.0f));
                popupWindow.setVerticalOffset(-AppExtensionsKt.dpToPx(10.0f));
                // 8388613 is Gravity.END, so the popup lines up with the anchor's end edge.
                popupWindow.setDropDownGravity(8388613);
                // A modal popup takes touches outside itself and dismisses instead of passing them
                // to the views underneath.
                popupWindow.setModal(true);
                Resources resources = detailFragment.getResources();
                Drawable drawable = resources.getDrawable(R.drawable.ic_group_6937, null);
                popupWindow.setBackgroundDrawable(drawable);
                Context context = detailFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The adapter is stored on the fragment as well, so other fragment code can reach
                // the menu's model.
                detailFragment.viewState = new PreviewController(context);
                popupWindow.setAdapter(detailFragment.viewState);
                popupWindow.setOnItemClickListener(new WallpaperMenuItemClickListener(detailFragment, popupWindow));
                detailFragment.toolbar = popupWindow;
            }
            ListPopupWindow popupWindow2 = detailFragment.toolbar;
            // After the branch above toolbar cannot be null, so this check only satisfies the
            // nullability contract.
            Intrinsics.checkNotNull(popupWindow2);
            popupWindow2.show();
        }
    }
}
