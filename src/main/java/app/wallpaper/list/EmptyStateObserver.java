/*
 * LiveData observer that shows or hides the list fragment's empty-state views from a Boolean. The
 * value is inverted, so true hides and false shows the container, image and guide text, each set
 * through setViewVisibleOrGone. On the favorite screen a further branch swaps in a
 * favorite-specific image and intro text.
 */
package app.wallpaper.list;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.binding.HomeScreenBinding;
import app.ui.bindingadapter.AppExtensionsKt;

import com.hd.hdvideo.wallpaper.R;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyStateObserver implements Observer {
    public final ListWallpaperFragment fragment;

    @Override
    public final void onChanged(Object o) {
        ListWallpaperFragment listWallpaperFragment = fragment;
        Boolean value = (Boolean) o;
        Intrinsics.checkNotNullParameter(listWallpaperFragment, "this$0");
        // A null value would throw here when the Boolean is unboxed.
        boolean showEmpty = !value;
        LinearLayout emptyView = ((HomeScreenBinding) listWallpaperFragment.getBinding()).emptyView;
        Intrinsics.checkNotNullExpressionValue(emptyView, "dataBinding.emptyView");
        AppExtensionsKt.setViewVisibleOrGone(emptyView, showEmpty);
        ImageView emptyImage = ((HomeScreenBinding) listWallpaperFragment.getBinding()).ivEmptyList;
        Intrinsics.checkNotNullExpressionValue(emptyImage, "dataBinding.ivEmptyList");
        AppExtensionsKt.setViewVisibleOrGone(emptyImage, showEmpty);
        TextView guideText = ((HomeScreenBinding) listWallpaperFragment.getBinding()).tvGuideWhenEmpty;
        Intrinsics.checkNotNullExpressionValue(guideText, "dataBinding.tvGuideWhenEmpty");
        AppExtensionsKt.setViewVisibleOrGone(guideText, showEmpty);
        // Runs only when showEmpty is false (value true) and the screen type is FAVORITE; any
        // other case leaves the image and text as they were.
        if (!showEmpty && listWallpaperFragment.screenType == ListSource.FAVORITE) {
            Resources resources = listWallpaperFragment.getResources();
            // Passing a null theme loads the drawable without applying theme attributes.
            Drawable drawable = resources.getDrawable(R.drawable.ic_favorite_empty, null);

            ((HomeScreenBinding) listWallpaperFragment.getBinding()).ivEmptyList.setImageDrawable(drawable);

            ((HomeScreenBinding) listWallpaperFragment.getDataBinding()).tvGuideWhenEmpty.setText(listWallpaperFragment.getString(R.string.favorite_fragment_intro_text));
        }
    }

    public EmptyStateObserver(ListWallpaperFragment listWallpaperFragment) {
        fragment = listWallpaperFragment;
    }
}
