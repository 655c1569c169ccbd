/*
 * Runs the settings screen. `onViewReady` sets the switches from stored preferences, reports that
 * settings were opened, shows or hides the notification and auto-play blocks depending on the
 * device and memory flags, and then attaches listeners that receive this fragment. Permission
 * results for request 104 either open the local wallpaper list or report a denial.
 */
package app.settings

import android.view.View
import androidx.core.os.bundleOf
import app.ui.binding.SettingsActivityBaseBinding
import app.config.AppConfig
import app.wallpaper.analytics.EventReporter
import app.wallpaper.analytics.PermissionEvent
import app.wallpaper.analytics.SettingsEvent
import app.wallpaper.list.ListSource
import app.wallpaper.list.ListWallpaperFragment
import app.util.allZero
import app.cache.preferences.AppStorage
import app.ui.bindingadapter.navigateFragment as addFragment
import app.ui.bindingadapter.setViewVisibleOrGone
import app.viewmodel.WallpaperViewModel
import com.hd.hdvideo.wallpaper.R

class SettingsFragment : BaseHiltFragment<SettingsActivityBaseBinding, WallpaperViewModel>() {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Must be assigned before `onViewReady` runs, because it is read there and by the switch
     * listeners; reading it unassigned throws `UninitializedPropertyAccessException`.
     */
    lateinit var localStorage: AppStorage

    override fun getLayoutId(): Int = R.layout.fragment_settings

    override fun onViewReady(view: View) {
        clickDebounceTime = 300L

        val settingsActivityBaseBinding = dataBinding as SettingsActivityBaseBinding
        // The checked states are set before the change listeners are attached further down, so
        // this initial setup does not fire them and does not save or report anything.
        settingsActivityBaseBinding.autoPlaySwitch.isChecked = localStorage.isAutoPlayEnabled()
        (dataBinding as SettingsActivityBaseBinding).notificationSwitch.isChecked = localStorage.isNotificationEnabled()
        EventReporter.trackEvent(SettingsEvent.OpenSetting)
        (dataBinding as SettingsActivityBaseBinding).privacyPolicyButton.setOnClickListener(OpenPolicyClickListener(this))
        (dataBinding as SettingsActivityBaseBinding).resetButton.setOnClickListener(ResetWallpaperClickListener(this))
        if (!AppConfig.deviceChecker.isSupportedDevice()) {
            val notificationSwitchBlock = (dataBinding as SettingsActivityBaseBinding).notificationSwitchBlock
            setViewVisibleOrGone(notificationSwitchBlock, true)
        }
        val autoPlaySwitchBlock = (dataBinding as SettingsActivityBaseBinding).autoPlaySwitchBlock
        // The visibility of the auto-play block follows `AppConfig.isLowMemory`.
        autoPlaySwitchBlock.setViewVisibleOrGone(AppConfig.isLowMemory)
        (dataBinding as SettingsActivityBaseBinding).autoPlaySwitch.setOnCheckedChangeListener(AutoPlaySwitchListener(this))
        (dataBinding as SettingsActivityBaseBinding).contactButton.setOnClickListener(ContactSupportClickListener(this))
        (dataBinding as SettingsActivityBaseBinding).notificationSwitch.setOnCheckedChangeListener(NotificationSwitchListener(this))
        (dataBinding as SettingsActivityBaseBinding).backButton.setOnClickListener(PrimaryActionClickListener(this))
    }

    @JvmField
    val pendingTask = NotificationTopicSyncRunner(this)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // A value of 0 in `grantResults` means granted, so this branch needs every requested
        // permission to be granted.
        if (requestCode == 104 && allZero(grantResults)) {
            val screenType = ListSource.LOCAL
            val listFragment = ListWallpaperFragment()
            // The list screen is opened with the local source under key "1" and nulls under keys
            // "2" and "3".
            listFragment.arguments = bundleOf(Pair("1", screenType), Pair("2", null), Pair("3", null))
            addFragment(listFragment, addToBackStack = true)
            EventReporter.trackEvent(PermissionEvent.AllowPermission)
        } else if (requestCode == 104) {
            // A denial is reported only when every result is -1. For example, [0, -1] fails the
            // all-zero check, but `anyGranted` is true, so nothing is reported. An empty array
            // reaching this branch makes `any` false and reports a denial.
            var anyGranted = grantResults.any { it != -1 }
            if (!anyGranted) {
                EventReporter.trackEvent(PermissionEvent.DeniedPermission)
            }
        }
    }
}
