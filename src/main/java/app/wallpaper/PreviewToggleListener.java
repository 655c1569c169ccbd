/*
 * Toggles a slide-in preview over WallpaperFragment's full image. Checking adds a new
 * PreviewPager's view pager to previewLayout, slides it in from the right over 300 ms, and resets
 * the full image view's controller state. Unchecking removes the pager, and in both cases the
 * switch state goes to hideControls.
 */
package app.wallpaper;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import app.detail.PreviewPager;
import app.ui.binding.FullPreviewBinding;
import app.ui.bindingadapter.AppExtensionsKt;

import com.hd.hdvideo.wallpaper.ui.custom.BaseViewPager;

public final class PreviewToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final WallpaperFragment fragment;

    public PreviewToggleListener(WallpaperFragment wallpaperFragment) {
        this.fragment = wallpaperFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        WallpaperFragment wallpaperFragment = this.fragment;
        int requestCode = WallpaperFragment.requestCode;
        FrameLayout frameLayout = ((FullPreviewBinding) wallpaperFragment.getDataBinding()).previewLayout;
        if (z) {
            // preview is already shown
            if (frameLayout.getChildCount() > 0) {
                // The early return also skips hideControls, so a repeated check leaves the
                // controls as they are.
                return;
            }
            FrameLayout previewLayout = ((FullPreviewBinding) wallpaperFragment.getDataBinding()).previewLayout;
            AppExtensionsKt.setViewVisibleOrGone(previewLayout, false);
            Context context = wallpaperFragment.requireContext();
            // The pager starts offset by the layout's current width, for example 1080 px, and
            // animates to 0, so a layout that is still 0 wide gets no visible slide.
            BaseViewPager viewPager = new PreviewPager(context).viewPager2;
            ((FullPreviewBinding) wallpaperFragment.getDataBinding()).previewLayout.setTranslationX(((FullPreviewBinding) wallpaperFragment.getDataBinding()).previewLayout.getWidth());
            ((FullPreviewBinding) wallpaperFragment.getDataBinding()).previewLayout.addView(viewPager);
            ((FullPreviewBinding) wallpaperFragment.getDataBinding()).previewLayout.animate().translationX(0.0f).setDuration(300L).start();
            ((FullPreviewBinding) wallpaperFragment.getDataBinding()).imageViewFull.getController().resetState();
        } else {
            // Emptying the layout lets the next check pass the child-count test and build a fresh
            // pager.
            frameLayout.removeAllViews();
            FrameLayout previewLayout = ((FullPreviewBinding) wallpaperFragment.getDataBinding()).previewLayout;
            AppExtensionsKt.setViewVisibleOrGone(previewLayout, true);
        }
        wallpaperFragment.hideControls(z);
    }
}
