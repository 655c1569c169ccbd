/*
 * A horizontal row of five star glyphs. A click stores its star's number as rating, recolours the
 * stars and passes that number to the listener, if one is set.
 */
package com.hd.hdvideo.wallpaper.ui.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Five stars; tapping the n-th star sets the rating to n (1..5) and tells onClickedStar.
 */
class RatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var rating: Int = 0
        private set

    private var onClickedStar: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // i is captured separately for each star, so a click on the third star sets rating 3.
        for (i in 1..5) {
            val star = TextView(context)
            star.text = "\u2605"
            star.textSize = 32f
            star.setPadding(8, 0, 8, 0)
            star.setOnClickListener {
                rating = i
                updateStars()
                onClickedStar?.invoke(i)
            }
            addView(star)
        }
        // rating starts at 0, so this first pass paints all five stars in the unfilled colour.
        updateStars()
    }

    fun setOnClickedStar(listener: (Int) -> Unit) {
        onClickedStar = listener
    }

    private fun updateStars() {
        // Child indexes start at zero while ratings start at one, hence i < rating. For example,
        // rating 2 fills children 0 and 1.
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).setTextColor(
                if (i < rating) Color.parseColor("#FFB300") else Color.parseColor("#BDBDBD")
            )
        }
    }
}
