/*
 * Copies each animation frame's Float value onto the preview background's alpha, so a
 * ValueAnimator drives the background fade.
 */
package app.detail

import android.animation.ValueAnimator
import app.ui.binding.PreviewBinding

class AlphaUpdateListener(private val fragment: DetailFragment) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(v: ValueAnimator) {
        (fragment.binding as PreviewBinding)
            .backgroundView
            .alpha = (v.animatedValue as Float)
    }
}
