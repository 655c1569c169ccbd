/*
 * Moves and resizes a tab indicator on each animation frame and redraws it.
 */
package app.player

import android.animation.ValueAnimator
import com.hd.hdvideo.wallpaper.ui.custom.TabIndicatorView

class TabAnimatorUpdateListener(
    private val indicator: TabIndicatorView,
    private val fromTab: TabIndicatorView.Tab,
    private val startLeft: Float,
    private val startWidth: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val fraction = (animator.animatedValue as Float)
        // The animated value must be a Float; fromTab.left 100, startLeft 40 and fraction 0.5 give
        // a left of 120.
        indicator.indicatorLeft = (startLeft * fraction) + fromTab.left
        indicator.indicatorWidth = (startWidth * fraction) + fromTab.width
        indicator.invalidate()
    }
}
