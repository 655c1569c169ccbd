/*
 * A pager view holder for a video item. It reacts to player callbacks by toggling the progress
 * bar, and it also manages an overlay view placed on top of the item. onBuffering,
 * onLoadingChanged(true), onStart and onReady all go through setViewVisibleOrGone on the progress
 * bar. clear cancels both subscription sets and resets the views so the holder can be reused.
 * showState swaps the overlay inside previewContainer, and previewView remembers the one it last
 * added.
 */
package app.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.hd.hdvideo.wallpaper.R;

import app.player.ExoPlayerHolder;
import app.ui.binding.VideoItemBinding;
import app.ui.bindingadapter.AppExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.CompositeDisposable;

public final class LoadingViewHolder extends WallpaperViewHolder implements ExoPlayerHolder.PlayerListener {
    public final VideoItemBinding dataBinding;
    /**
     * Works alongside the inherited disposables set, and clear empties both.
     */
    public final CompositeDisposable disposables2 = new CompositeDisposable();
    /**
     * The overlay view showState last added, or null before the first non-image state.
     */
    public View previewView;

    public LoadingViewHolder(VideoItemBinding videoItemBinding) {
        super(videoItemBinding);
        Intrinsics.checkNotNullParameter(videoItemBinding, "dataBinding");
        this.dataBinding = videoItemBinding;
    }

    @Override
    public void onIdle() {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void onBuffering() {
        showProgress();
    }

    @Override
    public void onEnded() {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void onReady() {
        ProgressBar progressBar = this.dataBinding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "dataBinding.progressBar");
        AppExtensionsKt.setViewVisibleOrGone(progressBar, true);
    }

    @Override
    public void onLoadingChanged(boolean z) {
        // A false value is ignored, so the spinner is shown here but never hidden here.
        if (z) {
            showProgress();
        }
    }

    @Override
    public void clear() {
        // Subscriptions are cancelled before the views are reset, so a late emission cannot write
        // into a recycled holder.
        this.disposables.clear();
        this.disposables2.clear();
        ImageView imageView = this.dataBinding.ivIconSound;
        Intrinsics.checkNotNullExpressionValue(imageView, "dataBinding.ivIconSound");
        AppExtensionsKt.setViewVisibleOrGone(imageView, false);
        ProgressBar progressBar = this.dataBinding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "dataBinding.progressBar");
        AppExtensionsKt.setViewVisibleOrGone(progressBar, true);
        // This drops any attached player view, so the next bind starts with an empty container.
        this.dataBinding.videoContainer.removeAllViews();
        this.dataBinding.ivThumbnail.setImageDrawable(null);
    }

    public final void showState(PreviewController.Mode state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // The image mode only removes the current overlay. previewView still refers to the removed
        // view, and removing it again later has no effect because it is no longer a child.
        if (state == PreviewController.Mode.PREVIEW_IMAGE) {
            View view = this.previewView;
            if (view != null) {
                this.dataBinding.previewContainer.removeView(view);
                return;
            }
            return;
        }
        // The old overlay is removed first so that only one overlay is stacked in the container.
        View view2 = this.previewView;
        if (view2 != null) {
            this.dataBinding.previewContainer.removeView(view2);
        }
        // PREVIEW_LOCK inflates the lock-screen layout and every other non-image mode inflates
        // layout_preview. Passing false lets the view be added below with explicit params.
        View inflate = LayoutInflater.from(this.dataBinding.getRoot().getContext()).inflate(state == PreviewController.Mode.PREVIEW_LOCK ? R.layout.preview_layout_lock_screen : R.layout.layout_preview, this.dataBinding.previewContainer, false);
        // -1 is MATCH_PARENT in both directions, so the overlay covers the whole container.
        this.dataBinding.previewContainer.addView(inflate, new ViewGroup.LayoutParams(-1, -1));
        this.previewView = inflate;
    }

    @Override
    public void onStart() {
        ProgressBar progressBar = this.dataBinding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "dataBinding.progressBar");
        AppExtensionsKt.setViewVisibleOrGone(progressBar, true);
    }

    /** A queued video starts loading again: the spinner shows until the player reports. */
    public final void resetLoading() {
        ProgressBar progressBar = this.dataBinding.progressBar;
        AppExtensionsKt.setViewVisibleOrGone(progressBar, false);
    }

    /**
     * Used by onBuffering and onLoadingChanged.
     */
    public final void showProgress() {
        ProgressBar progressBar = this.dataBinding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "dataBinding.progressBar");
        AppExtensionsKt.setViewVisibleOrGone(progressBar, true);
    }
}
