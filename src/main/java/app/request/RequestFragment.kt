/*
 * Screen for sending a request through three text fields. onViewReady sizes the app bar, wires the
 * submit and back buttons, and adds live error checks to the first two fields. It then restores
 * the stored "email_request" value into the first field, asks for the keyboard after a delay, and
 * logs an analytics event. Going back hides the keyboard for the focused field, and showing a
 * toast also triggers going back.
 */
package app.request

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.base.BaseActivity
import app.ui.binding.FeedbackBinding
import app.ui.bindingadapter.isNullOrBlank
import app.wallpaper.analytics.EventReporter
import app.wallpaper.analytics.SettingsEvent
import com.google.android.material.appbar.AppBarLayout
import com.hd.hdvideo.wallpaper.R
import com.hd.hdvideo.wallpaper.ui.request.RequestViewModel

class RequestFragment : HiltBaseFragment<FeedbackBinding, RequestViewModel>() {
    companion object {
        const val DEFAULT_COUNT = 0
    }

    /** Delay before the keyboard is requested, in ms. */
    private var delayCount = 0L

    /**
     * Filled in onViewReady, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var inputFields: List<EditText>
    override val layoutResId: Int
        get() = R.layout.fragment_request

    override fun onViewReady(view: View) {
        val binding = binding as FeedbackBinding
        delayCount = 300L
        view.findViewById<AppBarLayout>(R.id.appBarLayout).layoutParams.height =
            ScreenMetrics.statusBarHeight +
            resources.getDimensionPixelOffset(R.dimen.height_header)
        // Each !! assumes the text input layout holds an EditText, and a layout without one throws
        // here.
        inputFields =
            listOf(
                binding.subjectLayout.editText!!,
                binding.detailedInfoLayout.editText!!,
                binding.emailLayout.editText!!
            )
        binding.submitButton.setOnClickListener(SubmitClickListener(this))
        binding.backButton.setOnClickListener(NavigationClickListener(this))
        binding.subjectLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // An error is shown only when the text is non-blank and fails the email address
                // pattern. Empty or blank text clears the error, so an untouched field stays
                // clean.
                binding.subjectLayout.error = if (!text.toString().isNullOrBlank() &&
                    (text.toString().isNullOrBlank() ||
                        !Patterns.EMAIL_ADDRESS.matcher(text!!).matches())
                ) {
                    getString(R.string.enter_email_error_message)
                } else {
                    null
                }
            }
        })
        binding.detailedInfoLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty or blank text sets the error immediately, so clearing this field flags it
                // right away.
                binding.detailedInfoLayout.error = if (text.toString().isNullOrBlank()) {
                    getString(R.string.enter_subject_error_message)
                } else {
                    null
                }
            }
        })
        val savedText =
            (viewModel as RequestViewModel).localStorage.getString("email_request") ?: ""
        // With no stored value, focus goes to the first field. Otherwise the stored value fills
        // that field and focus moves to the details field.
        if (savedText.isEmpty()) {
            binding.subjectLayout.editText!!.requestFocus()
        } else {
            binding.subjectLayout.editText!!.setText(savedText)
            binding.detailedInfoLayout.editText!!.requestFocus()
        }
        // The keyboard request is posted after delayCount, which is 300 ms, and runs after the
        // focus set above.
        runDelayed({
            (activity as? BaseActivity)?.showKeyboard(null)
        }, delayCount)
        EventReporter.Analytics.trackEvent(SettingsEvent.RequestNewWallpaper)
    }

    override fun onBackPressed(): Boolean {
        val baseActivity = activity as? BaseActivity
        baseActivity?.let { host ->
            (host.currentFocus as? EditText)?.let { editText ->
                val imm = host
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as
                    InputMethodManager
                // Flag 0 hides the keyboard with no extra conditions, and focus is cleared before
                // the normal back handling runs.
                imm.hideSoftInputFromWindow(editText.windowToken, 0)
                editText.clearFocus()
            }
        }
        return super.onBackPressed()
    }

    /**
     * Every toast shown through this screen also closes it via onBackPressed, which first hides
     * the keyboard.
     */
    override fun showToastResource(stringId: Int) {
        super.showToastResource(stringId)
        onBackPressed()
    }
}

/** The screen sizes as this screen reads them: the app's one ScreenMetrics. */
private object ScreenMetrics {
    /**
     * The getter reads the value again on each access rather than caching it.
     */
    val statusBarHeight: Int
        get() = app.image.util.ScreenMetrics.getStatusBarHeight()
}
