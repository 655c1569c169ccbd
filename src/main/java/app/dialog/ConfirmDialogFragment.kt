/*
 * Shows a confirmation dialog with an optional title, content, checkbox and Yes/No buttons. It is
 * built through the companion's show, which sets the public fields on a fresh instance and then
 * commits it under a tag. onContentViewCreated reads those fields once to fill in the views and to
 * show or hide them, and it hands the buttons to listener classes that receive the fragment. The
 * callbacks live only in memory: onDetach clears them and a recreated instance dismisses itself,
 * so every field must be set before the view is created.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import app.settings.AppSettings
import app.cache.preferences.AppStorage
import app.ui.bindingadapter.setViewVisibleOrGone
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.hd.hdvideo.wallpaper.R

class ConfirmDialogFragment :  HiltFragmentBase(){

    @JvmField
    var onConfirm: (() -> Unit)? = null
    @JvmField
    var onCancel: (() -> Unit)? = null

    var title: String? = null
    var content: String? = null
    var showCheckBox = false
    var yesText: String? = null
    var noText: String? = null

    @LayoutRes
    private var layoutRes = R.layout.dialog_confirm
    /**
     * The setter copies each assignment into outsideCancelable, so Kotlin and Java readers see one
     * value. Initializers do not run the setter, which is why both fields start as true
     * separately.
     */
    private var outsideCancelableFlag = true
        set(value) {
            field = value
            outsideCancelable = value
        }

    /** The flag under the name the Java click listeners read; kept equal to outsideCancelableFlag. */
    @JvmField
    var outsideCancelable = true

    @JvmField
    var listener : AppStorage? = null

    override fun onContentViewCreated(view: View) {
        view.findViewById<MaterialButton>(R.id.dialogConfirmBtnYes).setOnClickListener(DismissClickListener(this))
        view.findViewById<MaterialButton>(R.id.dialogConfirmBtnNo).setOnClickListener(SecondaryDismissClickListener(this))

        if(yesText != null){
            view.findViewById<MaterialButton>(R.id.dialogConfirmBtnYes).text =    yesText as String
        }

        if(noText!= null){
            view.findViewById<MaterialButton>(R.id.dialogConfirmBtnNo).text =  noText as String
        }

        // The No button's visibility follows whether onCancel is null. show() defaults onCancel to
        // an empty lambda, so only a caller that passes null explicitly changes this.
        view.findViewById<MaterialButton>(R.id.dialogConfirmBtnNo).setViewVisibleOrGone(
            onCancel == null)

        // Title and content views are each shown or hidden by the helper according to the null
        // test of the matching field.
        view.findViewById<TextView>(R.id.dialogConfirmTitle).text = title
        view.findViewById<TextView>(R.id.dialogConfirmTitle).setViewVisibleOrGone(
            title == null)

        view.findViewById<TextView>(R.id.dialogConfirmContent).text = content
        view.findViewById<TextView>(R.id.dialogConfirmContent).setViewVisibleOrGone(
            content == null)
        view.findViewById<MaterialCheckBox>(R.id.checkBox).setViewVisibleOrGone(
            showCheckBox == false)
        // The checkbox gets a listener only when it was requested; otherwise it has none.
        if(showCheckBox == true){
            view.findViewById<MaterialCheckBox>(R.id.checkBox).setOnCheckedChangeListener (
                ToggleListener(this) )
        }

    }

    override fun getLayoutResId(): Int = layoutRes

    /**
     * Back-press interception follows the flag that show() sets from its outsideCancelable
     * argument.
     */
    override fun shouldInterceptBackPress(): Boolean = outsideCancelableFlag

    override fun onDetach() {
        this.onConfirm = null
        this.onCancel = null
        super.onDetach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /** Such a recreated instance (rotation, restored process) closes: Yes would do nothing. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // 70% of screen width
        val displayMetrics = AppSettings.ScreenMetrics.displayMetrics()
        val width = displayMetrics.widthPixels
        val percent = 0.7
        // This is 70% of the width, truncated: 1080 px gives 756, and 1081 px gives 756 as well
        // (756.7).
        val widthRect = (width.toDouble() * percent).toInt()
        val heightRect = ViewGroup.LayoutParams.WRAP_CONTENT
        this.setWindowSize(widthRect, heightRect)
    }

    /** The companion's type under the name the Java listeners declare it with. */
    open class ConfirmDialogFragmentCompanion

    companion object : ConfirmDialogFragmentCompanion() {
        fun show(
            fragmentManager: FragmentManager?,
            title: String? = null,
            content: String? = null,
            showCheckBox: Boolean = false,
            noText: String? = null,
            yesText: String? = null,
            outsideCancelable: Boolean = true,
            tag: String? = null,
            onCancel: (() -> Unit)? = { },
            onConfirm: (() -> Unit)? = null
        ) {
            // Without a tag, every dialog uses the class's simple name, so a manager holds at most
            // one untagged confirm dialog at a time.
            val transactionTag = tag ?: ConfirmDialogFragment::class.java.simpleName
            fragmentManager?.let { fm ->
                synchronized(transactionTag) {
                    // Nothing is shown when a fragment with this tag already exists, which keeps
                    // repeated calls from stacking duplicate dialogs.
                    if (fm.findFragmentByTag(transactionTag) == null) {
                        // A commit after the activity has saved its state throws
                        // IllegalStateException. That exception is caught, so the dialog is then
                        // simply not shown.
                        try {
                            ConfirmDialogFragment().also {
                                it.showCheckBox = showCheckBox
                                // Assigning through the private setter keeps outsideCancelable in
                                // step.
                                it.outsideCancelableFlag = outsideCancelable
                                it.yesText = yesText
                                it.noText = noText
                                it.onConfirm = onConfirm
                                it.onCancel = onCancel
                                it.title = title
                                it.content = content
                            }.show(fm, transactionTag)
                        }
                        catch (e: IllegalStateException) {
                            //Fragment transaction after onSaveInstanceState
                        }
                    }
                }
            }
        }
    }

}
