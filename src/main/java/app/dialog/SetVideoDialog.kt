/*
 * Warns that the wallpaper may not be compatible and offers OK and Skip buttons, whose listener
 * classes receive this dialog. A touch outside does not close it, and onResult is exposed as a
 * public callback field.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.config.AppConfig
import app.settings.AppSettings
import app.ui.bindingadapter.setViewVisibleOrGone
import app.ui.dialog.BaseDialogFragment
import com.google.android.material.button.MaterialButton
import com.hd.hdvideo.wallpaper.R

class SetVideoDialog : BaseDialogFragment() {

	/** A recreated instance (rotation, restored process) has lost its callbacks, so it closes. */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		if (savedInstanceState != null) dismissAllowingStateLoss()
	}

	override fun getLayoutResId() = layoutId

	private val layoutId = R.layout.dialog_set_video

	override fun onContentViewCreated(view: View) {
		// The two strings are joined with a line break into one subtitle.
		val message = getString(R.string.wallpaper_may_not_be_compatible) + '\n' + getString(R.string.sorry_for_this_inconvenience)
		view.findViewById<TextView>(R.id.subtitle).text = message

		view.findViewById<MaterialButton>(R.id.btnOk).setOnClickListener(TrueClickListener(this))
		view.findViewById<MaterialButton>(R.id.btnSkip).setOnClickListener(FalseClickListener(this))

		// The config is read each time the view is created, so the check below follows its current
		// state.
		val config = AppConfig.config

		// Without video support, the set-video hint and the skip button are hidden
		if (!config.isSupportedVideo()) {
			view.findViewById<TextView>(R.id.tvSetVideo).setViewVisibleOrGone(true)
			view.findViewById<MaterialButton>(R.id.btnSkip).setViewVisibleOrGone(true)
		}
	}

	override fun isCancelableOnTouchOutside() = false

	@JvmField
	var onResult: ((Boolean)-> Unit)? = null

	override fun onResume() {
		super.onResume()
		val width = (AppSettings.screenMetrics.displayMetrics().widthPixels * 0.9).toInt()
		// Recomputed on every resume: a 1080 px display gives (1080 * 0.9).toInt() = 972.
		setWindowSize(width, WindowManager.LayoutParams.WRAP_CONTENT)
	}

	companion object{
		const val zero = 0
	}

}
