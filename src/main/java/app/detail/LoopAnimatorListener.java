/*
 * Makes the fragment's entry animation loop. When a run ends normally, the animator is restarted.
 * When a run is cancelled, the preview visuals are reset and a flag blocks the restart.
 * onAnimationStart clears that flag, so each new run can loop again.
 */
package app.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.ui.binding.PreviewBinding;

public final class LoopAnimatorListener extends AnimatorListenerAdapter {
    public boolean cancelled;
    public final DetailFragment owner;

    public LoopAnimatorListener(DetailFragment detailFragment) {
        this.owner = detailFragment;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        ((PreviewBinding) this.owner.getBinding()).optionPreview.setAlpha(0.0f);
        ((PreviewBinding) this.owner.getBinding()).previewIcon.setScaleX(1.0f);
        ((PreviewBinding) this.owner.getBinding()).previewIcon.setScaleY(1.0f);
        // Android calls onAnimationEnd after onAnimationCancel, so this flag is what keeps the end
        // callback from restarting a cancelled animation.
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            Animator animator2 = this.owner.entryAnimator;
            // A null or still-running animator is not restarted.
            if (animator2 != null && !animator2.isRunning()) {
                animator2.cancel();
                animator2.start();
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.cancelled = false;
    }
}
