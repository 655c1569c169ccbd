/*
 * Explains the skip option of a rewarded flow in a dialog that cannot be dismissed by touching
 * outside. A decline is reported through onResult(false) and an analytics event. The Yes button is
 * handed to a separate listener class that receives the fragment. The window is resized to 90% of
 * screen width on every resume, and a recreated instance dismisses itself because onResult is not
 * restored.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.settings.AppSettings
import app.ui.bindingadapter.setOnClickListeners
import app.ui.dialog.BaseDialogFragment
import app.wallpaper.analytics.AnalyticsEvent
import app.wallpaper.analytics.EventReporter
import com.google.android.material.button.MaterialButton
import com.hd.hdvideo.wallpaper.R

class ExplainSkipDialogFragment : BaseDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
        const val initialValue = DEFAULT_VALUE
    }
    @LayoutRes
    private val layoutRes = R.layout.dialog_explain_skip_rewarded
    @JvmField
    var onResult: ((Boolean) -> Unit)? = null

    /** A recreated instance (rotation, restored process) has lost its callbacks, so it closes. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onContentViewCreated(view: View) {
        view.findViewById<TextView>(R.id.btnYes).setOnClickListener(ExplainClickListener(this))

        // The callback and the event run before dismiss, so the caller gets the result while the
        // dialog is still attached.
        setOnClickListeners(view.findViewById<MaterialButton>(R.id.btnDisagree)) {
            onResult?.invoke(false)
            // log this action
            EventReporter.trackEvent(AnalyticsEvent.RewardedDeclineOnExplain)
            this@ExplainSkipDialogFragment.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // 90% of screen width
        val displayMetrics = AppSettings.ScreenMetrics.displayMetrics()
        val width = displayMetrics.widthPixels
        val percent = 0.9
        // A 1080 px wide screen gives 972.
        val widthRect = (width.toDouble() * percent).toInt()
        val heightRect = WRAP_CONTENT
        setWindowSize(widthRect, heightRect)
    }

    override fun isCancelableOnTouchOutside(): Boolean = false

    override fun getLayoutResId(): Int = layoutRes
}
