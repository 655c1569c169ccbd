package app.dialog2

import android.app.Dialog
import android.content.Context
import android.view.Window
import com.hd.hdvideo.wallpaper.R

/**
 * The spinner shown over the paywall while a purchase starts. It cannot be cancelled by the user;
 * LoadingController dismisses it.
 */
class LoadingDialog(context: Context) : Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.progress_bar)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setOnDismissListener(DismissListener.instance)
    }

    companion object {
        @JvmField
        var dismissFlag = 0
    }
}
