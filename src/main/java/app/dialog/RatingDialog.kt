/*
 * Rating prompt whose submit button stays disabled and half transparent until a star is tapped.
 * Each tap turns the message into a large colored status line picked by the star's index. A
 * one-time layout listener then fixes the window to the measured content height. The window is 85%
 * of the display width, and every onStart sets it again with the stored height.
 */
package app.dialog

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.cache.preferences.AppStorage
import app.settings.AppSettings
import app.ui.bindingadapter.dpToPx
import com.google.android.material.button.MaterialButton
import com.hd.hdvideo.wallpaper.R
import com.hd.hdvideo.wallpaper.ui.custom.RatingBar

class RatingDialog: HiltDialogBaseWithCallback() {

	override fun getLayoutResId() = layoutId

	private var layoutId = R.layout.dialog_rating

	/**
	 * Computed at construction; a 1080 px wide display gives (1080 * 0.85).toInt() = 918.
	 */
	private val dialogWidth = (AppSettings.screenMetrics.displayMetrics().widthPixels * 0.85).toInt()

	/**
	 * Starts as WRAP_CONTENT and is replaced by the measured height, which later onStart calls
	 * reuse.
	 */
	private var dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT

	override fun isCancelableOnTouchOutside() = cancelable

	/**
	 * Nothing in this class reassigns it, so a touch outside can close the dialog.
	 */
	private var cancelable = true

	private lateinit var ratingButton: Button

	lateinit var ratingBar: RatingBar

	private lateinit var textView: TextView

	override fun onContentViewCreated(view: View) {
		ratingButton = view.findViewById<MaterialButton>(R.id.ratingButton)
		// ratingButton must be assigned before this call, because setRatingEnabled reads the
		// lateinit field.
		setRatingEnabled(false)
		ratingButton.setOnClickListener(RatingSubmitListener(this))
		view.findViewById<MaterialButton>(R.id.btnOk).setOnClickListener(NotNowClickListener(this))

		textView = view.findViewById(R.id.textView)
		textView.text = "${getString(R.string.dialog_rate_msg)}\n\n${getString(R.string.dialog_rate_msg_2)}"
		val clParam = textView.layoutParams as ConstraintLayout.LayoutParams
		ratingBar = view.findViewById(R.id.ratingBar)
		ratingBar.setOnClickedStar { position: Int ->
			val i = position - 1
			textView.gravity = Gravity.CENTER
			clParam.topMargin = 44f.dpToPx()
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
			textView.setTextColor(ContextCompat.getColor(requireContext(), rateColors[i]))
			textView.setText(rateStatusStrings[i])
			setRatingEnabled(true)
		}
		view.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(view, this))
	}

	private val rateStatusStrings = arrayOf(
		R.string.rate_hate_status,
		R.string.rate_dislike_status,
		R.string.rate_just_ok_status,
		R.string.rate_like_status,
		R.string.rate_very_like_status)

	/**
	 * Stars 1 and 2 share one color, and so do stars 4 and 5.
	 */
	private val rateColors = arrayOf(
		R.color.colorLike,
		R.color.colorLike,
		R.color.colorOK,
		R.color.colorVeryNice,
		R.color.colorVeryNice)

	override fun onAttach(context: Context) {
		super.onAttach(context)
	}

	fun setRatingEnabled(isEnabled: Boolean) {
		ratingButton.isEnabled = isEnabled
		ratingButton.alpha = if (isEnabled) 1f else 0.5f
	}

	override fun onStart() {
		super.onStart()
		setWindowSize(dialogWidth, dialogHeight)
	}

	class GlobalLayoutListener(val view: View, val dialog: RatingDialog): ViewTreeObserver.OnGlobalLayoutListener {
		override fun onGlobalLayout() {
			// One-shot: resize the window to the measured content height
			view.viewTreeObserver.removeOnGlobalLayoutListener(this)
			val measuredHeight = view.height
			dialog.dialogHeight = measuredHeight
			dialog.setWindowSize(dialog.dialogWidth, dialog.dialogHeight)
		}
	}

	@JvmField
	var ratingListener: AppStorage? = null

	companion object{
		const val initialValue = 0
	}

}
