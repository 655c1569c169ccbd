package com.hd.hdvideo.wallpaper.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.HorizontalScrollView

import androidx.viewpager.widget.ViewPager

import app.ui.bindingadapter.dpToPx

class TabBarLayout(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs, 0) {
    init {
        setup(context)
    }

    /**
     * This initializer runs after the init block above. It works only because scrollThreshold is
     * first read inside the selection callback, after construction.
     */
    private val scrollThreshold = dpToPx(30f)
    private lateinit var tabBarView: TabIndicatorView

    /**
     * Never takes the touch stream away from the tabs. Selection drives scrolling through
     * smoothScrollTo.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    fun setTabBackgroundColor(tabBackgroundColor: Int) {
        tabBarView.setTabBackgroundColor(tabBackgroundColor)
    }

    fun setup(context: Context) {
        tabBarView = TabIndicatorView(context)
        addView(tabBarView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))

        tabBarView.setPositionDidSelect { tab, _ ->
            val to = tab.x + tab.width - scrollX

            // If the tab's right edge falls within 30dp of the visible width, scroll so that edge sits 30dp inside it.
            // For example, with a width of 1000, a threshold of 90, x=850 and width=120, the edge
            // is 970, which is over 910, so it scrolls to 60.
            if (to > getWidth() - scrollThreshold) {
                val m = (tab.x + tab.width - getWidth() + scrollThreshold).toInt()
                smoothScrollTo(m, 0)
            } else {
                smoothScrollTo(tab.x.toInt(), 0)
            }
        }
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        tabBarView.setupWithViewPager(viewPager)
    }
}
