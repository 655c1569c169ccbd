/*
 * Progress-spinner dialog that inflates R.layout.progress_bar, sizes its root to 60dp square on
 * start, dims the background by dimAmount2 and ignores back unless backPressAllowed is set.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.view.View
import app.ui.bindingadapter.dpToPx
import com.google.gson.Gson
import com.hd.hdvideo.wallpaper.R

class ProgressDialogFragment : BaseDialogFragment() {

    override fun getLayoutResId(): Int = R.layout.progress_bar

    var backPressAllowed = false
    /**
     * Read in onCreateDialog through getDimAmount, so set it before the dialog is created.
     */
    var dimAmount2 = 0.2f
    override fun getDimAmount(): Float = dimAmount2

    override fun onContentViewCreated(view: View) {
    }

    override fun onStart() {
        super.onStart()
        // Runs after onCreateDialog set rootView; stays a no-op if the layout was never inflated.
        rootView?.layoutParams?.apply {
            width = 60f.dpToPx()
            height = 60f.dpToPx()
        }
    }

    override fun onBackPressed(): Boolean {
        return backPressAllowed
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }


    data class Configuration(
        @JvmField
        val hasOverlay: Boolean,
        @JvmField
        val hasLabel: Boolean,
        @JvmField
        val isDismissible: Boolean
    ) {
        override fun toString(): String {
            // Produces "Configure = " followed by the Gson JSON of the three flags.
            return "Configure = ${Gson().toJson(this)}"
        }
    }

}
