/*
 * Shows a two-column grid of wallpapers through the view model's adapter, with a scroll-to-top
 * button, pull-to-refresh and video previews. On first display it either fetches wallpapers or
 * reuses the view model's shared list. It also restores the scroll position that onPause saved in
 * the companion object. Lifecycle callbacks, menu visibility and child fragments attaching or
 * detaching all go through setPlaying, which starts or stops preview playback. A delayed task sets
 * up pull-to-refresh and shows the live-wallpaper support prompt once.
 */
package app.main.transform

import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.preferences.AppStorage
import app.dialog.ConfirmDialogFragment
import app.player.GridSpacingDecoration
import app.settings.AppSettings
import app.ui.binding.MainFragmentBinding
import app.ui.bindingadapter.dpToPx
import app.ui.bindingadapter.updateNavigationState
import app.ui.dialog.ProgressDialogFragment
import app.ui.dialog.ProgressDialogFragment.Configuration
import app.base.BaseActivity
import app.wallpaper.analytics.AnalyticsLogger
import app.wallpaper.analytics.AppUsageEvent
import app.wallpaper.analytics.Engine4Event
import app.wallpaper.analytics.EventReporter
import app.wallpaper.list.ListSource
import app.wallpaper.setter.WallpaperSetter
import com.bumptech.glide.Glide
import com.hd.hdvideo.wallpaper.R
import com.hd.hdvideo.wallpaper.ui.custom.CustomGridLayoutManager
import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel
import javax.inject.Inject

class HomeFragment: HiltBaseFragment<MainFragmentViewModel, MainFragmentBinding>() {

  companion object {
    /**
     * Kept in the companion object so it outlives this fragment and its view. It is written in
     * onPause and read only when onViewReady finds the shared wallpaper list non-empty.
     */
    private var savedLayoutState: Parcelable? = null
  }

  @Inject
  lateinit var localStorage: AppStorage

  // ==================== 核心组件 ====================

  private lateinit var layoutManager: CustomGridLayoutManager

  // Delay before the device-support checks run.
  private var lastSwitchTime = 0L

  // The view and its binding are in place (after onViewCreated).
  val isReady: Boolean get() = hasBinding()

  // ==================== Layout ====================

  override val layoutResId get() = R.layout.fragment_main

  // ==================== 数据 ====================

  private val spanCount = 2

  // ==================== 生命周期 ====================

  override fun onViewReady(view: View) {

    // Passed as delayMillis to runDelayed below, so pull-to-refresh setup and the support prompt
    // wait 2000 ms after the view is ready.
    lastSwitchTime = 2_000

    binding.setViewModel(viewModel)

    // RecyclerView + Adapter
    binding.apply {
      viewModel.wallpaperAdapter.run {
        // Adapter 初始化
        layoutManager = CustomGridLayoutManager(
            contextWrapper,
            spanCount,
            RecyclerView.VERTICAL,
            false
        )

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)

        val spacingPx = dpToPx(8f)
        val spacingDecoration = GridSpacingDecoration(spacingPx)
        viewModel.wallpaperAdapter.pendingDownloads = spacingDecoration.spacing
        viewModel.wallpaperAdapter.setRequestManager(Glide.with(this@HomeFragment))
        // 平板模式下关闭动态壁纸
        viewModel.wallpaperAdapter.isVisible = if (AppSettings.ScreenMetrics.isTabletMode) {
          viewModel.localStorage.isLiveWallEnabled = false
          false
        } else {
          viewModel.localStorage.isLiveWallEnabled
        }

        binding.recyclerView.addItemDecoration(spacingDecoration)
        viewModel.wallpaperAdapter.attachFloatingButton(scrollTopButton)

        // 绑定点击监听器
        onItemClick = OpenDetailAction(this@HomeFragment)
        onHashTagClick = OpenHashTagAction(this@HomeFragment)
      }

      // 设置滚动监听
      attachScrollListener(recyclerView)

      // 数据
      if (MainFragmentViewModel.sharedWallpapers.isEmpty()) {
        // An empty shared list means nothing is cached yet, so the wallpapers are fetched with
        // true passed in.
        viewModel.fetchWallpapers(true)
      } else {
        view.doOnPreDraw {
          // setData runs before onRestoreInstanceState, so the restored position applies to the
          // items just set.
          viewModel.wallpaperAdapter.setData(MainFragmentViewModel.sharedWallpapers)
          layoutManager.onRestoreInstanceState(savedLayoutState)
        }
      }
      runDelayed({
        refreshLayout.apply {
          setColor(ContextCompat.getColor(requireContext(), R.color.colorSecondary))
          setRefreshStyle(4)
          setOnRefreshListener(PullRefreshListener(this@HomeFragment))
        }
        val liveSupported = WallpaperSetter.isLiveSupported()
        // isSupportConfirmed is set right after showing, so the dialog appears at most once while
        // that stored flag stays true.
        if (liveSupported.not() && localStorage.isSupportConfirmed.not()) {
          ConfirmDialogFragment.show(
              childFragmentManager,
              content = getString(R.string.video_not_supported_prompt),
              yesText = getString(R.string.next)
          )
          localStorage.isSupportConfirmed = true
        }

        // Which support event is sent depends only on liveSupported, and events are sent only
        // while isPromptShown is false.
        if (localStorage.isPromptShown.not()) {
          if (liveSupported.not()) {
            EventReporter.trackEvent(Engine4Event.IsNotSupportLiveWallDevice)
          } else {
            EventReporter.trackEvent(Engine4Event.IsSupportLiveWallDevice)
          }
        }
      }, delayMillis = lastSwitchTime)
    }
  }

  override fun onEnter() {
    if (isReady) {
      // The ad refresh needs onViewReady to have run. setPlaying makes its own isReady check, so
      // it is called regardless.
      viewModel.wallpaperAdapter.refreshAdConfig()
    }
    setPlaying(true)
  }

  override fun onStart() {
    super.onStart()
    setPlaying(true)
  }

  override fun onResume() {
    super.onResume()
    if (isReady) {
      viewModel.wallpaperAdapter.setSource(ListSource.HOME, false)
    }
  }

  /**
   * Mirrors menu visibility into playback: when hidden, previews stop; when visible, playback is
   * attempted.
   */
  override fun setMenuVisibility(menuVisible: Boolean) {
    super.setMenuVisibility(menuVisible)
    setPlaying(menuVisible)
  }

  override fun onDelayedRefresh() {
    AnalyticsLogger.instance.logScreenView(activity, "MainFragment")
  }

  override fun acceptConfig(config: Configuration): Boolean {
    // The refresh spinner is cleared only when the config has no overlay. The method returns true
    // in both cases.
    if (config.hasOverlay.not()) {
      binding.refreshLayout.isRefreshing = false
    }
    super.acceptConfig(config)
    return true
  }

  override fun onPause() {
    super.onPause()
    if (isReady) {
      // Snapshot the current scroll position on leave so a later view can restore it.
      savedLayoutState = binding.recyclerView.layoutManager?.onSaveInstanceState()
    }
    setPlaying(false)
  }

  override fun onFragmentAttached(fragment: Fragment) {
    if (isReady) {
      // If a ProgressDialogFragment attaches while the list is still empty, navigation is shown
      // with hide false and show true.
      if (fragment is ProgressDialogFragment && viewModel.wallpaperAdapter.isEmpty()) {
        updateNavigationState(
            hide = false,
            show = true
        )
      }
      setPlaying(true)
    }
  }

  override fun onFragmentDetached(fragment: Fragment) {
    setPlaying(false)
  }

  /**
   * Returns true if it started a scroll, false if the list is already at the top, and true if the
   * view isn't ready. For example, a list at offset 0 gives false with no event logged.
   */
  public fun scrollToTop(): Boolean {
    if (isReady) {
      // Any scroll counts: a first row partly scrolled off is still the first visible position.
      if (binding.recyclerView.canScrollVertically(-1)) {
        binding.recyclerView.layoutManager?.smoothScrollToPosition(binding.recyclerView, null, 0)

        (parentFragment as app.home.HomeFragment?)?.binding?.appBarLayout?.setExpanded(true)

        EventReporter.trackEventWithExtra(
            AppUsageEvent.ClickBackToTop,
            "screenName" to "HOME"
        )
        return true
      }
      return false
    }
    return true
  }

  /**
   * Does nothing on tablets or before the view exists. Playback is scheduled at once only when the
   * fragment is added, play is true and the host BaseActivity's navigator back stack is empty. Any
   * other case disables playback.
   */
  public fun setPlaying(play: Boolean) {
    if (isReady) {
      if (AppSettings.ScreenMetrics.isTabletMode.not()) {
        if (isAdded && play && (activity as? BaseActivity)?.run { navigator.backStack.isEmpty() } == true) {
          viewModel.wallpaperAdapter.scheduleVideoCheck(0L)
        } else {
          viewModel.wallpaperAdapter.run {
            canPlay = false
            (if (isPlayersReady()) exoPlayers else null)?.let {
              // Pending check and play runnables are removed before pausing, so a queued one
              // cannot restart a player just paused.
              handler.removeCallbacks(checkRunnable)
              handler.removeCallbacks(playRunnable)
              it.forEach {
                it.pause(true)
              }
            }
          }
        }
      }
    }
  }
}
