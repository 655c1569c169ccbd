/*
 * Handles a choice in the preview-mode popup menu. The chosen row's visible label is matched
 * against three string resources to switch the PreviewController to lock-screen, home-screen or
 * image preview, with analytics for the first two. It then hides the ad overlay and bottom
 * navigation, pushes the controller's mode to every LoadingViewHolder in the pager adapter and
 * closes the popup.
 */
package app.detail;

import android.view.View;

import app.ui.adapter.ViewPagerItemAdapter;

import androidx.appcompat.widget.ListPopupWindow;
import android.widget.AdapterView;
import android.widget.TextView;

import app.wallpaper.analytics.DetailOpenEvent;
import app.wallpaper.analytics.EventReporter;
import app.dispatch.BaseFragment;

import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperMenuItemClickListener implements AdapterView.OnItemClickListener {

    public final DetailFragment fragment;
    public final ListPopupWindow listPopupWindow;

    public WallpaperMenuItemClickListener(DetailFragment detailFragment, ListPopupWindow listPopupWindow) {
        this.fragment = detailFragment;
        this.listPopupWindow = listPopupWindow;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        DetailFragment fragment = this.fragment;
        ListPopupWindow listPopupWindow = this.listPopupWindow;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(listPopupWindow, "$listPopupWindow");

        TextView tvOptionName = (TextView) view.findViewById(R.id.tvOptionName);
        // A row without tvOptionName yields null, which matches no label, so the mode stays
        // unchanged while the rest of the handler still runs.
        CharSequence name = tvOptionName == null ? null : tvOptionName.getText();

        // Matching is by displayed text, so these resources must stay equal to the labels the menu
        // rows show; a mismatch selects no mode.
        if (Intrinsics.areEqual(name, fragment.getString(R.string.set_wallpaper_lock))) {
            PreviewController viewState = fragment.viewState;
            if (viewState != null) {
                viewState.setMode(PreviewController.Mode.PREVIEW_LOCK);
            }
            EventReporter.instance.trackEvent(DetailOpenEvent.SwitchToPreviewLockScreen);
        } else if (Intrinsics.areEqual(name, fragment.getString(R.string.set_wallpaper_home))) {
            PreviewController viewState = fragment.viewState;
            if (viewState != null) {
                viewState.setMode(PreviewController.Mode.PREVIEW_HOME);
            }
            EventReporter.instance.trackEvent(DetailOpenEvent.SwitchToPreviewHomeScreen);
        } else if (Intrinsics.areEqual(name, fragment.getString(R.string.image))) {
            PreviewController viewState = fragment.viewState;
            if (viewState != null) {
                viewState.setMode(PreviewController.Mode.PREVIEW_IMAGE);
            }
        }

        // adShowing is cleared before updateOverlayVisibility, so the overlay is updated for the
        // no-ad state.
        fragment.adShowing = false;
        // The mask 2 tells the Kotlin default-arguments helper to use the default for the second
        // parameter; only the first false is taken from this call.
        BaseFragment.setBottomNavVisible(fragment, false, false, 2, null);
        fragment.updateOverlayVisibility(fragment.adShowing);

        PreviewController viewState3 = fragment.viewState;
        if (viewState3 != null) {
            DetailPagerAdapter adapter = ((DetailViewModel) fragment.getViewModel()).pagerAdapter;
            // The mode is read back from the controller rather than from the chosen label, so the
            // holders are refreshed with the current mode even when no label matched.
            PreviewController.Mode mode = viewState3.mode;
            Objects.requireNonNull(adapter);
            Intrinsics.checkNotNullParameter(mode, "state");
            // Push the new preview mode to every holder that can show it
            for (ViewPagerItemAdapter.ItemHolder wallpaperViewHolder : adapter.getHolders()) {
                if (wallpaperViewHolder instanceof LoadingViewHolder) {
                    ((LoadingViewHolder) wallpaperViewHolder).showState(mode);
                }
            }
            adapter.updateTimeTexts();
            // The mode is kept on the adapter after the existing holders have been told of it.
            adapter.previewState = mode;
        }

        // The popup is closed whichever row was picked.
        listPopupWindow.dismiss();
    }
}
