package app.image.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Touch handling shared by the dialogs: a touch released outside the focused text field hides
 * the keyboard and clears the field's focus.
 */
public final class TouchUtils {
    private TouchUtils() {
    }

    public static void handleTouch(MotionEvent event, View focused) {
        if (event.getAction() != MotionEvent.ACTION_UP || !(focused instanceof EditText)) {
            return;
        }
        Rect bounds = new Rect();
        focused.getGlobalVisibleRect(bounds);
        if (!bounds.contains((int) event.getRawX(), (int) event.getRawY())) {
            InputMethodManager imm = (InputMethodManager) focused.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
            focused.clearFocus();
        }
    }
}
