/*
 * Shows an offer dialog with a purchase action, a watch-ads action and a close image, each
 * forwarded to a listener callback. An optional message replaces the explanation text once the
 * view exists. onCreateDialog makes the window transparent and stops outside touches from closing
 * it. onResume then widens the window to a share of the real screen width.
 */
package app.dialog2

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.AdDialogBinding
import com.hd.hdvideo.wallpaper.R

class PurchaseVipDialog : DialogFragment() {
    lateinit var binding: AdDialogBinding

    /**
     * Must be set before the view is created, because it is read only once in onViewCreated; a
     * null value keeps the layout's own text.
     */
    var message: String? = null

    companion object {
        const val INITIAL_INDEX = 0
    }
    @JvmField
    var listener: PurchaseVipListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the fragment's current theme back in, so only the no-title style changes.
        setStyle(STYLE_NO_TITLE, theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_purchase_vip,
            container, false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Setting layout for the device
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val metrics = DisplayMetrics()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().display?.getRealMetrics(metrics)
        } else {
            @Suppress("DEPRECATION")
            window.windowManager.defaultDisplay.getRealMetrics(metrics)
        }

        // Integer math truncates, so for example a 1080-pixel-wide screen gives 1080 * 94 / 100 =
        // 1015 pixels.
        val width = metrics.widthPixels * 94 / 100
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Purchase maps to onConfirm, watch-ads to onSkip and close to onCancel, and a null listener
     * makes each click a no-op.
     */
    private class DialogAClickListener(private val dialog: DialogFragment) : View.OnClickListener {
        override fun onClick(p0: View?) {
            (dialog as PurchaseVipDialog).listener?.onConfirm(dialog)
        }
    }

    private class DialogBClickListener(private val dialog: DialogFragment) : View.OnClickListener {
        override fun onClick(p0: View?) {
            (dialog as PurchaseVipDialog).listener?.onSkip(dialog)
        }
    }

    private class DialogCClickListener(private val dialog: DialogFragment) : View.OnClickListener {
        override fun onClick(p0: View?) {
            (dialog as PurchaseVipDialog).listener?.onCancel(dialog)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        message?.let {
            binding.explainText.text = it
        }
        binding.closeImage.setOnClickListener(DialogCClickListener(this))
        binding.watchAdsButton.setOnClickListener(DialogBClickListener(this))
        binding.purchaseButton.setOnClickListener(DialogAClickListener(this))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Outside touches are ignored, so the dialog closes only through the listener's handling
        // of its buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    interface PurchaseVipListener {
        fun onConfirm(dialog: DialogFragment)
        fun onCancel(dialog: DialogFragment)
        fun onSkip(dialog: DialogFragment)
    }

    enum class VipPlan {
        MH402, MH403, MH404
    }
}
