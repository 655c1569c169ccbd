/*
 * Draws a rounded highlight behind one of its child labels and moves it from label to label.
 * setupWithViewPager builds one label per adapter page and listens for page changes. select moves
 * the indicator instantly on its first call and through a 200 ms animator afterwards; the
 * animator's update listener is given this view together with the start extent and the deltas.
 * onDraw paints the highlight from indicatorLeft and indicatorWidth.
 */
package com.hd.hdvideo.wallpaper.ui.custom

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.player.TabAnimatorUpdateListener
import app.ui.bindingadapter.dpToPx
import app.ui.bindingadapter.dpToPxFloat

/**
 * The row of tabs inside TabBarLayout: one label per page of the ViewPager and a rounded
 * indicator behind the selected one, which slides to the new tab on selection.
 */
class TabIndicatorView(context: Context) : LinearLayout(context) {

    /** Horizontal extent of a tab, in this view's coordinates. */
    class Tab(val left: Float, val width: Float)

    /**
     * These hold the indicator's current extent. onDraw reads them, and select uses them as the
     * start of the next animation.
     */
    var indicatorLeft = 0f
    var indicatorWidth = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#1a222222") }
    private val rect = RectF()
    private var positionDidSelect: ((View, Int) -> Unit)? = null
    /**
     * -1 means nothing has been selected yet, so there is no position to animate from.
     */
    private var selected = -1
    private var animator: ValueAnimator? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // LinearLayout skips onDraw by default, and the indicator is painted in onDraw, so drawing
        // has to be enabled.
        setWillNotDraw(false)
    }

    fun setTabBackgroundColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setPositionDidSelect(listener: (View, Int) -> Unit) {
        positionDidSelect = listener
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        // Earlier labels are cleared, so a second setup does not duplicate them.
        removeAllViews()
        // With no adapter, the row stays empty.
        val adapter = viewPager.adapter ?: return
        for (i in 0 until adapter.count) {
            val tab = TextView(context)
            tab.text = adapter.getPageTitle(i)
            tab.setTextColor(Color.parseColor("#222222"))
            tab.setPadding(dpToPx(16f), dpToPx(8f), dpToPx(16f), dpToPx(8f))
            tab.setOnClickListener { viewPager.currentItem = i }
            addView(tab)
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                select(position)
            }
        })
        // This is posted because the labels have no left or width until they are laid out.
        // Selecting immediately would place a zero-width indicator.
        post { select(viewPager.currentItem) }
    }

    private fun tabAt(position: Int): Tab {
        val view = getChildAt(position)
        return Tab(view.left.toFloat(), view.width.toFloat())
    }

    private fun select(position: Int) {
        // Positions without a label are ignored.
        if (position < 0 || position >= childCount) {
            return
        }
        val to = tabAt(position)
        if (selected < 0) {
            indicatorLeft = to.left
            indicatorWidth = to.width
            invalidate()
        } else {
            // The animation starts from where the indicator is now, not from the previous tab, so
            // a selection made during a running animation continues from its midpoint. For
            // example, going from left 0 and width 100 to a tab at left 120 with width 80 passes
            // the deltas 120 and -20.
            val from = Tab(indicatorLeft, indicatorWidth)
            animator?.cancel()
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 200L
                addUpdateListener(TabAnimatorUpdateListener(this@TabIndicatorView, from, to.left - from.left, to.width - from.width))
                start()
            }
        }
        selected = position
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i == position
        }
        // The listener receives the selected label view and its index.
        positionDidSelect?.invoke(getChildAt(position), position)
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn until a tab has been laid out and selected.
        if (indicatorWidth > 0f) {
            rect.set(indicatorLeft, 0f, indicatorLeft + indicatorWidth, height.toFloat())
            canvas.drawRoundRect(rect, dpToPxFloat(16f), dpToPxFloat(16f), paint)
        }
        // onDraw runs before the children are drawn, so the highlight sits behind the labels.
        super.onDraw(canvas)
    }
}
