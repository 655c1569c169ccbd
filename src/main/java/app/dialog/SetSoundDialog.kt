/*
 * Asks whether the wallpaper should play with sound. It preselects a radio button from the shared
 * soundEnabled flag and dims the icons of the side not chosen. Button clicks and radio changes go
 * to listener classes that receive this dialog, and onSoundChanged is exposed as a public callback
 * field.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import app.settings.AppSettings
import app.ui.dialog.BaseDialogFragment
import com.hd.hdvideo.wallpaper.R

class SetSoundDialog : BaseDialogFragment() {

	/** A recreated instance (rotation, restored process) has lost its callbacks, so it closes. */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		if (savedInstanceState != null) dismissAllowingStateLoss()
	}

	override fun getLayoutResId() = layoutId

	private val layoutId = R.layout.dialog_set_sound_wallpaper

	override fun onContentViewCreated(view: View) {
		view.findViewById<MaterialButton>(R.id.btnNo).setOnClickListener(SettingsDismissListener(this))
		view.findViewById<MaterialButton>(R.id.btnNext).setOnClickListener(SettingsConfirmListener(this))
		val isSoundEnable = soundEnabled
		(if (isSoundEnable) view.findViewById<MaterialRadioButton>(R.id.chkBtnSound) else view.findViewById<MaterialRadioButton>(R.id.chkBtnNoSound)).isChecked = true
		updateSoundIcons(isSoundEnable)
		view.findViewById<TextView>(R.id.tvTitle)
			.text = resources.getString(R.string.title_dialog_set_sound, getString(R.string.wallpaper))
		view.findViewById<MaterialRadioButton>(R.id.chkBtnSound)
			.setOnCheckedChangeListener(SettingsOnCheckedListener(this))
		view.findViewById<MaterialRadioButton>(R.id.chkBtnNoSound)
			.setOnCheckedChangeListener(SettingsOffCheckedListener(this))
	}

	@JvmField
	var onSoundChanged: ((Boolean)-> Unit)? = null

	fun updateSoundIcons(activateSound: Boolean) {
		// Returns without changes when the dialog has no view yet.
		val resView = rootView ?: return
		val coloredIconsAlpha = 1f
		val inactiveIconsAlpha = 0.6f
		// The chosen side gets full alpha and the other 0.6; with activateSound true, ivSound and
		// chkBtnSound get 1 and both no-sound views get 0.6.
		resView.findViewById<ImageView>(R.id.ivNoSound).alpha = if (activateSound) inactiveIconsAlpha else coloredIconsAlpha
		resView.findViewById<MaterialRadioButton>(R.id.chkBtnNoSound).alpha = if (activateSound) inactiveIconsAlpha else coloredIconsAlpha
		resView.findViewById<MaterialRadioButton>(R.id.chkBtnSound).alpha = if (activateSound) coloredIconsAlpha else inactiveIconsAlpha
		resView.findViewById<ImageView>(R.id.ivSound).alpha = if (activateSound) coloredIconsAlpha else inactiveIconsAlpha
	}

	override fun onStart() {
		super.onStart()
		// A 1080 px display gives (1080 * 0.866).toInt() = 935.
		val width = (AppSettings.screenMetrics.displayMetrics().widthPixels * 0.866).toInt()
		setWindowSize(width, ViewGroup.LayoutParams.WRAP_CONTENT)
	}

	companion object{
		@JvmField
		var soundEnabled = false

		/** The companion as the Java listeners name it. */
		@JvmField
		val companion = this
	}

}
