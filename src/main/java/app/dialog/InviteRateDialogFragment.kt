/*
 * Shows an invitation to rate the app, with the app name in bold inside an HTML-formatted message.
 * The like and dislike buttons are handed to listener classes that receive the fragment. When its
 * content is created, the root view is sized to 80% of screen width; the background dims by 0.7
 * and outside touches cancel the dialog.
 */
package app.dialog

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.settings.AppSettings
import app.ui.bindingadapter.toSpannedHtml
import app.ui.dialog.BaseDialogFragment
import com.hd.hdvideo.wallpaper.R

class InviteRateDialogFragment : BaseDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
        const val initialValue = DEFAULT_VALUE
    }

    private var cancelable = true
    private var dimAmount4 = 0.7f
    @LayoutRes
    private var layoutRes = R.layout.dialog_invite_rate_app

    override fun onContentViewCreated(view: View) {
        // This is 80% of the width, truncated: 1080 px gives 864.
        view.layoutParams.width =
            (AppSettings.ScreenMetrics.displayMetrics().widthPixels * 0.8).toInt()
        val name = "<b>${resources.getString(R.string.app_name)}</b>"
        val templateStr = resources.getString(R.string.dialog_invite_rate_title, name)
            .replace("\n", "<br/>")
        val message = templateStr.toSpannedHtml()
        view.findViewById<TextView>(R.id.txtInviteMsg).text = message
        view.findViewById<TextView>(R.id.btnLikeInvite)
            .setOnClickListener(LikeClickListener(this))
        view.findViewById<TextView>(R.id.btnDislikeInvite)
            .setOnClickListener(DislikeClickListener(this))
    }

    override fun isCancelableOnTouchOutside(): Boolean = cancelable

    override fun getDimAmount(): Float = dimAmount4

    override fun getLayoutResId(): Int = layoutRes
}
