/*
 * Shows the splash screen. Unless memory is low, it plays a video and tries to move on when the
 * video ends. It fills in the welcome text and observes the activity's tracker and
 * `resultLiveData2`. `navigatorNext` leaves only while the shared `isShowing` flag is set and the
 * result is true, clearing the flag so the pop and intent handling are scheduled once per showing.
 */
package app.splash

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.config.AppConfig
import app.base.BaseActivity
import app.player.ExoPlayerHolder
import app.cache.preferences.AppStorage
import com.hd.hdvideo.wallpaper.R
import com.hd.hdvideo.wallpaper.ui.main.MainActivity
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel

class SplashFragment : BaseLaunchFragment() {

    companion object {
        /**
         * Lives in the companion, so it is shared by all splash instances. It is set in
         * `onViewReady` and cleared on view destruction or when navigation is scheduled.
         */
        private var isShowing = false
    }

    lateinit var exoPlayVideo: ExoPlayerHolder

    lateinit var localStorage: AppStorage
    private val viewModel: MainViewModel by activityViewModels()


    private var layoutId = R.layout.fragment_splash
    override fun getLayoutId(): Int = layoutId

    private lateinit var mView: View
    override fun onViewReady(view: View) {
        isShowing = true
        mView = view
        if (!AppConfig.isLowMemory) {
            exoPlayVideo = ExoPlayerHolder(requireContext())
            // Attach PlayerView to ExoPlayer and play the splash video
            exoPlayVideo.attach(this.view?.findViewById<ViewGroup>(R.id.videoView)!!)

            // Khi Player ended
            exoPlayVideo.addListener(object : ExoPlayerHolder.Listener {
                override fun onEnded() {
                    // An ended video does not navigate while the fragment is paused.
                    if (!isPaused()) {
                        navigatorNext()
                    }
                }
            })
        }
        // Formats the welcome message with the app name as its argument.
        mView.findViewById<TextView>(R.id.introText).let { text ->
            text.text = String.format(
                getString(R.string.welcome_message),
                getString(R.string.app_name)
            )
        }

        val mainViewModel = ((activity as? MainActivity?))?.mainViewModel()
        val moreAppTracker = mainViewModel?.moreAppTracker
        if (moreAppTracker != null) {
            moreAppTracker.observe(
                viewLifecycleOwner, MoreAppsObserver(this)
            )
        }

        viewModel.resultLiveData2.observe(viewLifecycleOwner, ResultObserver(this))
    }

    override fun onDestroyView() {
        // The player exists only when memory was not low, so it is released only if it was
        // created.
        if (this::exoPlayVideo.isInitialized) {
            exoPlayVideo.release()
        }
        super.onDestroyView()
        isShowing = false
    }

    override fun onBackPressed(): Boolean {
        activity?.finish()
        // Finishes the activity and returns false.
        return false
    }

    /**
     * Synchronized, so two callers cannot both pass the flag check before it is cleared.
     */
    @Synchronized
    fun navigatorNext() {
        // A call made before the result is true does nothing and leaves `isShowing` set, so a
        // later call can still navigate.
        if (isShowing && viewModel.resultLiveData2.value == true) {
            isShowing = false
            // After a 2000 delay, pops this fragment without animation flag and passes the
            // activity's current intent to `handleIntent`.
            runDelayed({
                (activity as? BaseActivity)?.navigator?.pop(this, false)
                (activity as? MainActivity)?.let { it.handleIntent(it.intent) }
            }, 2000)
        }
    }
}
