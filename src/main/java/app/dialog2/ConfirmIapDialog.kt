/*
 * Shows a confirmation dialog whose title, message, button labels and button visibility are all
 * chosen by the fragment tag it was shown with. newInstance stores a callback listener, and
 * onCreateView inflates the binding before onViewCreated fills it in. Clicks on the two buttons
 * are turned into onConfirm or onCancel callbacks, again depending on the tag. Any tag outside the
 * six known strings leaves the layout's default texts and ignores clicks.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.ConfirmDialogBinding
import com.hd.hdvideo.wallpaper.R

class ConfirmIapDialog : DialogFragment() {
    /**
     * Assigned in onCreateView and first read in onViewCreated, so touching it before the view
     * exists throws for an uninitialized lateinit.
     */
    lateinit var binding: ConfirmDialogBinding

    /**
     * Held only as a plain field, not in the arguments Bundle, so a fragment the system recreates
     * has a null listener and its button clicks do nothing.
     */
    @JvmField
    var listener: ConfirmIapListener? = null

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * Pairs the dialog with its callback; the caller still decides the behaviour through the
         * tag passed when showing it.
         */
        @JvmStatic
        fun newInstance(listener: ConfirmIapListener):
                ConfirmIapDialog {
            return ConfirmIapDialog().apply {
                this.listener = listener
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is built, which is why it sits in onCreate rather than
        // onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.IAPDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_confirm_iap,
            container, false
        )
        return binding.root
    }

    /**
     * The when yields the cast dialog for each of the six known tags, so onConfirm fires for all
     * of them, while an unknown tag returns early without a callback.
     */
    private class ButtonOneClickListener(private val dialog: DialogFragment) : View.OnClickListener {
        override fun onClick(p0: View?) {
            when (dialog.tag) {
                "login_error" -> (dialog as ConfirmIapDialog)
                "get_vip_error" -> (dialog as ConfirmIapDialog)
                "vip_expired" -> (dialog as ConfirmIapDialog)
                "email_error" -> (dialog as ConfirmIapDialog)
                "log_out" -> (dialog as ConfirmIapDialog)
                "invite_login" -> (dialog as ConfirmIapDialog)
                else -> return
            }.listener?.onConfirm(dialog)
        }
    }

    /**
     * Only login_error, email_error, log_out and invite_login reach onCancel, while vip_expired
     * and get_vip_error return before any callback.
     */
    private class ButtonTwoClickListener(private val dialog: DialogFragment) : View.OnClickListener {
        override fun onClick(p0: View?) {
            when (dialog.tag) {
                "login_error" -> (dialog as ConfirmIapDialog)
                "vip_expired" -> return
                "get_vip_error" -> return
                "email_error" -> (dialog as ConfirmIapDialog)
                "log_out" -> (dialog as ConfirmIapDialog)
                "invite_login" -> (dialog as ConfirmIapDialog)
                else -> return
            }.listener?.onCancel(dialog)
        }
    }

    /**
     * Listeners are attached before the tag check, so they are in place even when an unknown tag
     * makes the method return early.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.yesButton.setOnClickListener(ButtonOneClickListener(this))
        binding.btnNo.setOnClickListener(ButtonTwoClickListener(this))

        when (tag) {
            "login_error" -> {
                binding.titleView.text = getString(R.string.title_login_failed)
                binding.descriptionView1.text = getString(R.string.error_520_msg)
                binding.yesButton.text = getString(R.string.yes)
                binding.btnNo.text = getString(R.string.cancel)
            }
            "get_vip_error" -> {
                binding.descriptionView1.text = getString(R.string.error_513_msg)
                binding.yesButton.text = getString(R.string.ok)
                // This tag offers a single OK choice, so the second button is removed from the
                // layout entirely.
                if (binding.btnNo.visibility != View.GONE) {
                    binding.btnNo.visibility = View.GONE
                }
            }
            "vip_expired" -> {
                binding.descriptionView1.text = getString(R.string.error_512_msg)
                if (binding.description2.visibility != View.GONE) {
                    binding.description2.visibility = View.GONE
                }
                binding.yesButton.text = getString(R.string.purchase_vip)
            }
            "email_error" -> {
                // A missing email argument reaches the format call as null rather than failing
                // here.
                val arg = arguments?.getString("email")
                binding.descriptionView1.text = String.format(getString(R.string.error_523_msg), arg)
                binding.yesButton.text = getString(R.string.login_btn_txt)
                binding.btnNo.text = getString(R.string.cancel)
            }
            "log_out" -> {
                binding.descriptionView1.text = getString(R.string.logout_app_msg)
                binding.yesButton.text = getString(R.string.logout_app)
                // Forces the second button visible in case the layout default hides it.
                if (binding.btnNo.visibility != View.VISIBLE) {
                    binding.btnNo.visibility = View.VISIBLE
                }
                binding.btnNo.text = getString(R.string.cancel)
            }
            "invite_login" -> {
                binding.descriptionView1.text = getString(R.string.login_signin_msg)
                binding.yesButton.text = getString(R.string.login_btn_txt)
                binding.btnNo.text = getString(R.string.skip)
            }
            else -> return
        }
    }

    /**
     * Both methods receive the dialog itself, so the caller can read its tag or dismiss it.
     */
    interface ConfirmIapListener {
        fun onConfirm(dialog: DialogFragment)
        fun onCancel(dialog: DialogFragment)
    }
}
