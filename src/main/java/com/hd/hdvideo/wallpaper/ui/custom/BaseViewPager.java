/*
 * A ViewPager whose swipe handling is switched by a flag. While the flag is false, the pager
 * neither intercepts nor consumes touches, so its children still receive them.
 */
package com.hd.hdvideo.wallpaper.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off with setTouched(false).
 */
public class BaseViewPager extends ViewPager {
    private boolean touched = true;

    public BaseViewPager(Context context) {
        this(context, null);
    }

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouched(boolean touched) {
        this.touched = touched;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The flag is checked first, so the pager's drag logic sees no events while swiping is
        // off.
        return touched && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return touched && super.onTouchEvent(ev);
    }
}
