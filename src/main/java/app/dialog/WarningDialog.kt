/*
 * Shows a warning dialog with two buttons, each of which closes it. Yes first runs the optional
 * onYes callback. Disagree first logs the ErrorAndroid12No usage event. The window width is reset
 * to 90% of the display on every resume. The back press is not intercepted, and touches outside do
 * not cancel the dialog.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.image.util.ScreenMetrics
import app.ui.bindingadapter.setOnClickListeners
import app.ui.dialog.BaseDialogFragment
import app.wallpaper.analytics.AppUsageEvent
import app.wallpaper.analytics.EventReporter
import com.google.android.material.button.MaterialButton
import com.hd.hdvideo.wallpaper.R

class WarningDialog : BaseDialogFragment() {

    private val layoutId: Int = R.layout.dialog_warning_set_wall

    @JvmField
    var onYes: (() -> Unit)? = null

    /** A recreated instance (rotation, restored process) has lost its callbacks, so it closes. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onContentViewCreated(view: View) {
        // onYes may be null. The dialog still goes through dismiss() afterwards.
        view.findViewById<TextView>(R.id.btnYes).setOnClickListener {
            onYes?.invoke()
            dismiss()
        }
        setOnClickListeners(view.findViewById<MaterialButton>(R.id.btnDisagree)) {
            EventReporter.logEvent(AppUsageEvent.ErrorAndroid12No)
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // For example, a 1080 px wide display gives a window 972 px wide; the height follows the
        // content.
        val width = (ScreenMetrics.displayMetrics().widthPixels * 0.9).toInt()
        setWindowSize(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    override fun getLayoutResId(): Int {
        return layoutId
    }

    /**
     * False hands the back press to the default handling instead of this dialog.
     */
    override fun shouldInterceptBackPress(): Boolean {
        return false
    }

    override fun isCancelableOnTouchOutside(): Boolean {
        return false
    }

    companion object {
        const val initialValue = 0
    }
}
