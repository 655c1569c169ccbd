/*
 * A card view that animates its scale to 96% while it is pressed and back to full size on release,
 * over 100 ms.
 */
package com.hd.hdvideo.wallpaper.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * A card that shrinks a little while pressed.
 */
public class AnimCardView extends CardView {
    public AnimCardView(Context context) {
        this(context, null);
    }

    public AnimCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        float scale = pressed ? 0.96f : 1f;
        // Each state change starts a new view animation from the current scale, so a quick release
        // reverses smoothly from partway through.
        animate().scaleX(scale).scaleY(scale).setDuration(100L).start();
    }
}
