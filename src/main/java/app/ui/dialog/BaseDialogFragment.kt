/*
 * Base dialog fragment that builds a BaseDialog with no title, inflates the subclass layout as its
 * content, and makes the window centered, wrap-content, transparent and dimmed by getDimAmount.
 * The dialog's back and touch events reach the fragment through the backPressHandler function and
 * the interceptTouchUp flag set at creation. show returns without showing when the manager is
 * destroyed or has saved state, and exceptions from super.show are caught.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.base.BaseActivity
import app.dialog.ExplainSkipDialogFragment
import app.image.util.TouchUtils

abstract class BaseDialogFragment : DialogFragment() {

    @LayoutRes
    protected abstract fun getLayoutResId(): Int

    @JvmField
    var rootView: View? = null
    /**
     * Read once in onCreateDialog through isCancelableOnTouchOutside, so it must be set before the
     * dialog is created.
     */
    @JvmField
    var cancelableOnTouchOutside: Boolean = false
    protected open fun isCancelableOnTouchOutside(): Boolean = cancelableOnTouchOutside
    protected open fun getDimAmount() = 0.4f
    /**
     * Kept so setWindowSize can reach the window; cleared in onDestroyView.
     */
    private var dialog: Dialog? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BaseDialog(requireContext(), theme)
            .also {
                // Bound to shouldInterceptBackPress so subclass overrides of either back method
                // apply.
                it.backPressHandler = ::shouldInterceptBackPress
                it.interceptTouchUp = isCancelableOnTouchOutside()
            }
        // Must come before setContentView, since Android rejects window features requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        try {
            val view = dialog.layoutInflater.inflate(
                getLayoutResId(),
                null,
                false
            )
            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(isCancelableOnTouchOutside())
            // Assigned before the window setup because setWindowSize reads this field.
            this.dialog = dialog
            dialog.window!!.apply {
                setGravity(Gravity.CENTER)
                setWindowSize(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setBackgroundDrawableResource(android.R.color.transparent)
                setDimAmount(getDimAmount())
            }
            rootView = view
            onContentViewCreated(view)
        } catch (_: Exception) {
        }
        return dialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.isDestroyed
            || manager.isStateSaved
        ) return
        try {
            super.show(manager, tag)
        } catch (_: Exception) {
        }
    }

    /** What back does in this dialog: true lets it dismiss. Subclasses override either name. */
    protected open fun shouldInterceptBackPress(): Boolean = onBackPressed()

    /** The names callers use for show() and for DialogFragment's dismiss paths. */
    fun show2(manager: FragmentManager, tag: String?) = show(manager, tag)

    fun showDialog(manager: FragmentManager, tag: String?) = show(manager, tag)

    fun dismissInternal(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    protected open fun onBackPressed(): Boolean {
        // By default back dismisses, except for ExplainSkipDialogFragment.
        return this !is ExplainSkipDialogFragment
    }

    protected fun setWindowSize(width: Int, height: Int) {
        // Does nothing before onCreateDialog or after onDestroyView.
        dialog?.window?.setLayout(width, height)
    }

    open fun onContentViewCreated(view: View) {
    }

    override fun onDestroyView() {
        this.dialog = null
        super.onDestroyView()
        rootView = null
    }

    class BaseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

        var backPressHandler: (() -> Boolean)? = null
        var interceptTouchUp = false

        override fun onBackPressed() {
            // Back dismisses only when the handler returns true; a null handler or false keeps the
            // dialog open.
            if (backPressHandler?.invoke() == true) {
                (ownerActivity as? BaseActivity)?.onDialogInteraction()
                super.onBackPressed()
            }
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            // Each touch-up that reaches the dialog's onTouchEvent is reported to a BaseActivity
            // owner, but only when outside-touch cancel was enabled.
            if (interceptTouchUp && event.action == MotionEvent.ACTION_UP) {
                (ownerActivity as? BaseActivity)?.onDialogInteraction()
            }
            TouchUtils.handleTouch(event, this.currentFocus)
            return super.onTouchEvent(event)
        }
    }
}
