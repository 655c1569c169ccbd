/*
 * Applies the auto-play switch setting. When the main activity is showing a home fragment whose
 * first tab exists, it sets the `visible` flag on that tab's wallpaper adapter to the switch
 * state. It then saves the choice and reports an on or off event.
 */
package app.settings

import app.wallpaper.analytics.AppUsageEvent
import app.wallpaper.analytics.EventReporter
import com.hd.hdvideo.wallpaper.ui.main.MainActivity
import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel

class AutoPlaySwitchListener(private val settings: SettingsFragment) : android.widget.CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: android.widget.CompoundButton, isChecked: Boolean) {
        val i = SettingsFragment.defaultIndex
        val mainActivity = settings.activity as MainActivity
        val currentFragment = mainActivity.currentFragment
        if (currentFragment is app.home.HomeFragment) {
            val tabFragment = currentFragment.getTabFragment<app.main.transform.HomeFragment>(0)
            if (tabFragment != null) {
                val fragmentViewModel = tabFragment.viewModel
                (fragmentViewModel as MainFragmentViewModel).wallpaperAdapter?.visible = isChecked
            }
        }
        // The choice is saved and reported even when no home tab was found, so storage still
        // records it.
        settings.localStorage.setAutoPlayEnabled(isChecked)
        if (isChecked) {
            EventReporter.trackEvent(AppUsageEvent.AutoPlayVideoOn)
        } else {
            EventReporter.trackEvent(AppUsageEvent.AutoPlayVideoOff)
        }
    }
}
