/*
 * A SwitchCompat subclass that adds no behaviour of its own. The one-argument constructor
 * delegates with null attributes.
 */
package com.hd.hdvideo.wallpaper.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The on/off switch of the wallpaper changer.
 */
public class CustomSwitch extends SwitchCompat {
    public CustomSwitch(Context context) {
        this(context, null);
    }

    public CustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
