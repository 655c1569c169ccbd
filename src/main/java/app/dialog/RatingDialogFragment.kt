/*
 * Shows a prompt to rate the app on the store, handing the rating and OK buttons to listener
 * classes. A thank-you toast appears each time the content view is created. onStart sizes the
 * window to 80% of screen width with wrapped height; outside touches cancel the dialog and the
 * background dims by 0.7.
 */
package app.dialog

import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import app.settings.AppSettings
import app.ui.dialog.BaseDialogFragment
import com.google.android.material.button.MaterialButton
import com.hd.hdvideo.wallpaper.R

class RatingDialogFragment : BaseDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
        const val initialValue = DEFAULT_VALUE
    }

    private var cancelable = true
    @LayoutRes
    private var layoutRes = R.layout.dialog_rating_on_store
    private var dimAmount3 = 0.7f
    override fun onContentViewCreated(view: View) {

        view.findViewById<TextView>(R.id.textView).text = getString(R.string.dialog_rate_play_store_msg)
        view.findViewById<MaterialButton>(R.id.ratingButton)
                .setOnClickListener(OpenStoreClickListener(this))

        view.findViewById<MaterialButton>(R.id.btnOk)
                .setOnClickListener(CloseClickListener(this))
        // This runs on every content-view creation, so each new view brings the toast again.
        Toast.makeText(requireActivity(), R.string.thanks_for_use,  Toast.LENGTH_SHORT).show()

    }

    override fun isCancelableOnTouchOutside(): Boolean = cancelable

    override fun getDimAmount(): Float = dimAmount3

    override fun getLayoutResId(): Int = layoutRes

    override fun onStart() {
        super.onStart()
        // Integer math truncates: a 1079 px screen gives 86320 / 100 = 863.
        val width = AppSettings.ScreenMetrics.width() * 80 / 100
        val height = WRAP_CONTENT
        setWindowSize(width, height)
    }

}
