/*
 * Shows a bottom-sheet dialog with buttons for choosing where to set a wallpaper, and reports the
 * choice as 0, 1 or 2 through onConfirm. The companion show() keeps at most one dialog open at a
 * time by holding it in instance, which onDestroyView clears again. onCreateDialog builds a
 * FullscreenDialog, sizes and centres its window, inflates the layout and wires all three buttons
 * to one click handler. FullscreenDialog reports touches to the owning activity and leaves back
 * presses unhandled.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import app.image.util.ScreenMetrics
import app.image.util.TouchUtils
import app.base.BaseActivity
import app.ui.bindingadapter.setOnClickListeners
import app.ui.bindingadapter.setViewVisibleOrGone
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hd.hdvideo.wallpaper.R

class SetWallpaperDialog : BottomSheetDialogFragment() {
    /**
     * Set by the companion show() and cleared in onDestroyView, so a click after the view is gone
     * confirms nothing.
     */
    @JvmField
    var onConfirm: ((Int) -> Unit)? = null
    @JvmField
    var onCancelCallback: (() -> Unit)? = null

    /**
     * Only ever true here. It is copied into FullscreenDialog.cancelable, so ACTION_UP touches are
     * always reported to the activity.
     */
    private var cancelable: Boolean = true
    private val layoutId: Int = R.layout.dialog_confirm_set_wallpaper

    /** A recreated instance (rotation, restored process) has lost its callbacks, so it closes. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = FullscreenDialog(requireContext(), theme)
        dialog.cancelable = cancelable
        // The height is a fixed share of the screen height. For example, 1920 px × 0.4171875 gives
        // 801 px.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (ScreenMetrics.screenHeight() * 0.4171875).toInt()
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater: LayoutInflater = dialog.layoutInflater
        @SuppressLint("InflateParams") val rootView: View =
            inflater.inflate(layoutId, null, false)
        dialog.setContentView(rootView)
        dialog.window!!.apply {
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        // Below API 24 (Android N), the lock and both buttons are forced visible.
        if(SDK_INT < Build.VERSION_CODES.N) {
            rootView.findViewById<TextView>(R.id.dialogConfirmBoth).setViewVisibleOrGone(true)
            rootView.findViewById<TextView>(R.id.dialogConfirmLock).setViewVisibleOrGone(true)
        }
        val homeAndLockButton = rootView.findViewById<TextView>(R.id.dialogConfirmHome)
        val lockButton = rootView.findViewById<TextView>(R.id.dialogConfirmLock)
        val bothButton = rootView.findViewById<TextView>(R.id.dialogConfirmBoth)
        setOnClickListeners(
            homeAndLockButton,
            lockButton,
            bothButton
        ) {
            // The "Home" tag maps to 0 and "Lock" maps to 1. Any other tag, including none, maps
            // to 2. The callback runs before dismiss().
            when (it.tag) {
                "Home" -> onConfirm?.invoke(0)
                "Lock" -> onConfirm?.invoke(1)
                else -> onConfirm?.invoke(2)
            }
            dismiss()
        }
        getDialog()?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (ScreenMetrics.screenHeight() * 0.4171875f).toInt()
        )
        return dialog
    }

    /** show() under the names the Java callers use. */
    fun showDialog(manager: FragmentManager, tag: String?) = show(manager, tag)

    fun dismissDialog() = dismiss()

    override fun show(manager: FragmentManager, tag: String?) {
        // Does nothing while the manager is destroyed or its state is saved. Exceptions from
        // super.show are swallowed, so the dialog may not appear.
        if (!manager.isDestroyed && !manager.isStateSaved) {
            try {
                super.show(manager, tag)
            } catch (ignore: Exception) {
            }
        }
    }

    /**
     * Resetting instance lets the next companion show() call create a new dialog.
     */
    override fun onDestroyView() {
        onConfirm = null
        instance = null
        super.onDestroyView()
    }

    /**
     * Runs only when the dialog is cancelled. Button clicks go through dismiss(), so they do not
     * trigger this callback.
     */
    override fun onCancel(dialog: DialogInterface) {
        onCancelCallback?.invoke()
    }

    class FullscreenDialog(context: Context, themeResId: Int) : BottomSheetDialog(context, themeResId) {

        @JvmField
        var cancelable: Boolean = false

        /**
         * On ACTION_UP, and only when cancelable, the owning activity is told of the touch if it
         * is a BaseActivity. Every event also goes to TouchUtils.handleTouch with the focused view
         * and then to the normal handling.
         */
        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (cancelable) {
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        (this.ownerActivity as? BaseActivity)?.onDialogTouch()
                    }
                }
            }
            TouchUtils.handleTouch(event, currentFocus)
            return super.onTouchEvent(event)
        }

        /**
         * The empty body means the back key neither cancels nor dismisses this sheet.
         */
        override fun onBackPressed() {
        }
    }

    companion object {
        @JvmField
        var instance: SetWallpaperDialog? = null

        fun show(
            manager: FragmentManager?,
            onConfirm: ((Int) -> Unit)? = null,
            onCancel: (() -> Unit)? = null
        ) {
            // With a null manager nothing happens. While an instance exists, later calls are
            // ignored, including their callbacks.
            if (manager == null) return
            synchronized("SetWallpaperDialog") {
                if (instance == null) {
                    val dialog = SetWallpaperDialog()
                    instance = dialog
                    dialog.onConfirm = onConfirm
                    dialog.onCancelCallback = onCancel
                    dialog.show(manager, "SetWallpaperDialog")
                }
            }
        }
    }
}
