/*
 * Shows a full-screen intro overlay that passes taps on its root view to
 * RatingDismissClickListener. A DismissRunnable is scheduled five seconds after the content view
 * is created. Each call to dismiss notifies onDismissListener first.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import app.ui.dialog.BaseDialogFragment
import com.hd.hdvideo.wallpaper.R

class IntroDialogFragment : BaseDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
        const val initialValue = DEFAULT_VALUE
    }

    private var cancelable = true
    /**
     * Handler() binds to the looper of the thread that constructs the fragment. Its pending
     * runnable is removed in onDestroy.
     */
    private val handler = Handler()
    var onDismissListener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =  super.onCreateDialog(savedInstanceState)
        val width = MATCH_PARENT
        val height = MATCH_PARENT
        setWindowSize(width, height)
        rootView?.setOnClickListener(RatingDismissClickListener(this))
        return dialog;
    }

    override fun onContentViewCreated(view: View) {
        // The delay is 5000 ms. If the fragment is destroyed first, onDestroy removes the runnable
        // so it never runs.
        handler.postDelayed(DismissRunnable(this), 5000)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * The listener runs before super.dismiss on every call.
     */
    override fun dismiss() {
        if (onDismissListener != null) {
            onDismissListener?.invoke()
        }
        super.dismiss()
    }

    override fun isCancelableOnTouchOutside(): Boolean = cancelable

    override fun getLayoutResId(): Int = R.layout.layout_intro

    override fun shouldInterceptBackPress(): Boolean = false

}
