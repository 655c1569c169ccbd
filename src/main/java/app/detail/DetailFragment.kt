/*
 * DetailFactory packs the list, the start position and the source into the arguments, and
 * onViewReady unpacks them into fields and seeds the view model. The view model's adapter feeds
 * the pager. pageListener keeps the fragment, adapter and view model on the same page and asks for
 * more items near the end. Four LiveData observers react to loading, download and
 * wallpaper-setting results. The time-tick receiver is registered in onResume and removed in
 * onPause, and the companion's pendingRewardPair carries the wallpaper being set beyond this
 * fragment.
 */
package app.detail

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import app.cache.preferences.AppStorage
import app.dialog.SetSoundDialog
import app.ui.binding.PreviewBinding
import app.ui.bindingadapter.navigateFragment
import app.wallpaper.WallpaperFragment
import app.wallpaper.analytics.TrendSource
import app.wallpaper.list.ListSource
import com.bumptech.glide.Glide
import com.hd.hdvideo.wallpaper.R
import com.hd.hdvideo.wallpaper.data.model.HashTags
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel
import com.hd.hdvideo.wallpaper.services.wallpaper.LiveWallpaper
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The detail pager: browses the wallpapers of a list from the one tapped, previews them on the lock
 * or home screen, and downloads, shares, likes and sets them (an image through WallpaperManager, a
 * video as the live wallpaper).
 */
class DetailFragment : BaseHiltFragment<PreviewBinding, DetailViewModel>() {

    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var localStorage: AppStorage

    @JvmField var toolbar: ListPopupWindow? = null
    @JvmField var viewState: PreviewController? = null
    @JvmField var adShowing = false
    @JvmField var rewardFlag = false
    @JvmField var isLocalScreen = false
    /**
     * The index of the tapped wallpaper in wallpapers, taken from the arguments.
     */
    @JvmField var savedPosition = 0
    @JvmField var position = 0
    @JvmField var wallpapers: List<WallpaperModel> = emptyList()
    @JvmField var adShowIndex = 0
    @JvmField var adPrevIndex = 0
    @JvmField var entryAnimator: Animator? = null
    @JvmField var pendingRequestCode = 0
    @JvmField var screenType: ListSource = ListSource.DETAIL
    @JvmField var categoryId: String? = null
    @JvmField var hashTags: HashTags? = null
    @JvmField var searchType: TrendSource? = null

    /**
     * One listener keeps three positions in step: this fragment's, the adapter's startPosition and
     * the view model's currentPosition.
     */
    @JvmField var pageListener: ViewPager.OnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            this@DetailFragment.position = position
            viewModel.adapter.startPosition = position
            viewModel.currentPosition = position
            viewModel.adapter.updatePlayback(true)
            updateStatusView(null)
            // Near the end of the pager the next related wallpapers are asked for.
            if (position >= viewModel.adapter.count - 3) {
                viewModel.loadData()
            }
        }
    }

    private var timeTickReceiver: RefreshReceiver? = null

    override val layoutResId: Int
        get() = R.layout.fragment_detail


    override fun onViewReady(view: View) {
        super.onViewReady(view)
        // Without arguments the defaults stay: DETAIL source, an empty list and position 0.
        arguments?.apply {
            screenType = getSerializable(KEY_SCREEN_TYPE) as? ListSource ?: ListSource.DETAIL
            @Suppress("UNCHECKED_CAST")
            wallpapers = (getSerializable(KEY_ITEMS) as? ArrayList<WallpaperModel>) ?: emptyList()
            savedPosition = getInt(KEY_POSITION, 0)
            categoryId = getString(KEY_CATEGORY)
            hashTags = getSerializable(KEY_HASHTAG) as? HashTags
            searchType = getSerializable(KEY_SEARCH_TYPE) as? TrendSource
        }
        // Skipped for an empty list or an out-of-range position. Otherwise the shown wallpaper
        // becomes hashTagModel and every passed wallpaper is added to excludedModels.
        wallpapers.getOrNull(savedPosition)?.let { shown ->
            viewModel.hashTagModel = shown
            viewModel.excludedModels.addAll(wallpapers)
        }
        val binding = dataBinding
        val adapter = viewModel.adapter
        // Glide.with(this) ties the pager's image loads to this fragment's lifecycle.
        adapter.requestManager = Glide.with(this)
        binding.previewPager.adapter = adapter
        binding.previewPager.addOnPageChangeListener(pageListener)

        binding.backButton.setOnClickListener { popNavigation() }
        binding.favoriteButton.setOnClickListener(WallpaperFavoriteClickListener(this))
        binding.downloadButton.setOnClickListener {
            val shown = viewModel.adapter.getData(binding.previewPager.currentItem)
            // A device image needs no download (the view model skips local wallpapers): the
            // editor sets it.
            if (shown != null && shown.isFromLocalStorage && !shown.isVideo) {
                navigateFragment(WallpaperFragment.newInstance(Uri.parse(shown.url)))
            } else {
                // The download button sends code 101 and the share button sends 105, each with the
                // pager's current index.
                viewModel.downloadVideo(101, binding.previewPager.currentItem)
            }
        }
        binding.shareButton.setOnClickListener { viewModel.downloadVideo(105, binding.previewPager.currentItem) }
        binding.previewIcon.setOnClickListener(MenuClickListener(this))

        viewModel.loadingLiveData.observe(viewLifecycleOwner, PagerReadyObserver(this))
        viewModel.downloadVideoLiveData.observe(viewLifecycleOwner, DownloadResultObserver(this))
        viewModel.wallpaperLiveData.observe(viewLifecycleOwner, WallpaperSetConsumer(this))
        viewModel.pendingControls.observe(viewLifecycleOwner, WallpaperSetObserver(this))
        // Set after the observers are attached, so PagerReadyObserver receives it. The value is
        // true only when no wallpapers were passed.
        viewModel.loadingLiveData.value = wallpapers.isEmpty()

        // The background fades in, then the preview button starts its hint.
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200L
            addUpdateListener(AlphaUpdateListener(this@DetailFragment))
            start()
        }
        // Posted at 300 ms, after the 200 ms fade has ended.
        handler.postDelayed(RefreshRunnable(this), 300L)
    }

    override fun onResume() {
        super.onResume()
        val receiver = RefreshReceiver(viewModel.adapter)
        // ACTION_TIME_TICK is delivered only to receivers registered at runtime, once a minute.
        // Registering here and unregistering in onPause keeps each registration paired with one
        // removal.
        requireContext().registerReceiver(receiver, IntentFilter(Intent.ACTION_TIME_TICK))
        timeTickReceiver = receiver
        viewModel.adapter.timeTickReceiver = receiver
        // Refreshes the time texts at once, without waiting for the next tick after a resume.
        viewModel.adapter.updateTimeTexts()
    }

    override fun onPause() {
        // Clearing both references keeps onPause from unregistering the same receiver twice.
        timeTickReceiver?.let { requireContext().unregisterReceiver(it) }
        timeTickReceiver = null
        viewModel.adapter.timeTickReceiver = null
        setPlaybackState(false)
        super.onPause()
    }

    override fun onDestroyView() {
        entryAnimator?.cancel()
        entryAnimator = null
        toolbar?.dismiss()
        toolbar = null
        super.onDestroyView()
    }

    /** The heart shows whether the wallpaper (by default the current page's) is a favourite. */
    fun updateStatusView(model: WallpaperModel?) {
        if (!hasBinding()) return
        // When no model is passed, the current page's wallpaper is used, and a null result leaves
        // the heart unselected.
        val wallpaper = model ?: viewModel.adapter.getValidWallpaper(dataBinding.previewPager.currentItem)
        dataBinding.heartImageView.isSelected = wallpaper?.isFavorite == true
    }

    /** Asks for the sound, saves the video as the live wallpaper's and opens the system picker. */
    fun applySoundWallpaper(code: Int, model: WallpaperModel) {
        pendingRequestCode = code
        // Kept in the companion, so the pair outlives this fragment instance.
        pendingRewardPair = Pair(code, model)
        val dialog = SetSoundDialog()
        // The save starts only after a sound is chosen. It runs on the io scheduler, and the
        // picker opens on the main thread only if the save succeeds. The disposable belongs to the
        // view model's set.
        dialog.onSoundChanged = { _ ->
            viewModel.disposables.add(
                Single.just(model)
                    .map(SaveVideoTask(viewModel, model))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ openLiveWallpaperPicker() }, { showToastResource(R.string.setting_wallpaper_failed) })
            )
        }
        dialog.show(childFragmentManager, "SetSoundDialog")
    }

    private fun openLiveWallpaperPicker() {
        // Does nothing once the fragment is detached.
        val context = context ?: return
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(context, LiveWallpaper::class.java))
        // Any exception from startActivity, such as no activity handling the intent, turns into
        // the failure toast.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            showToastResource(R.string.setting_wallpaper_failed)
        }
    }

    /** Plays (true) or pauses (false) the current page's video. */
    fun setPlaybackState(playing: Boolean) {
        // With no player, nothing happens.
        viewModel.adapter.player?.setPlaybackEnabled(playing)
    }

    /** While an ad shows, the top bar and the actions are hidden. */
    fun updateOverlayVisibility(adShowing: Boolean) {
        if (!hasBinding()) return
        val visibility = if (adShowing) View.GONE else View.VISIBLE
        dataBinding.containerTop.visibility = visibility
        dataBinding.actionsContainer.visibility = visibility
    }

    /** The enter fade is over: the preview button pulses until the screen goes. */
    fun finishEnterTransition() {
        // The check on entryAnimator lets the pulse start once per view. onDestroyView clears it,
        // so a rebuilt view can start it again.
        if (!hasBinding() || entryAnimator != null) return
        LoadStartAction(viewModel).run()
        val binding = dataBinding
        val animator = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(binding.optionPreview, View.ALPHA, 0f, 1f, 0f),
                ObjectAnimator.ofFloat(binding.previewIcon, View.SCALE_X, 1f, 1.2f, 1f),
                ObjectAnimator.ofFloat(binding.previewIcon, View.SCALE_Y, 1f, 1.2f, 1f)
            )
            duration = 1200L
        }
        animator.addListener(LoopAnimatorListener(this))
        entryAnimator = animator
        animator.start()
    }

    class DetailFactory {
        fun newInstance(
            screenType: ListSource,
            items: List<WallpaperModel>,
            position: Int,
            sharedView: View?,
            categoryId: String?,
            hashTags: HashTags?,
            searchType: TrendSource?
        ): DetailFragment = DetailFragment().apply {
            // Every argument goes through bundleOf, and the list is copied into an ArrayList so it
            // can be stored as Serializable.
            arguments = bundleOf(
                KEY_SCREEN_TYPE to screenType,
                KEY_ITEMS to ArrayList(items),
                KEY_POSITION to position,
                KEY_CATEGORY to categoryId,
                KEY_HASHTAG to hashTags,
                KEY_SEARCH_TYPE to searchType
            )
        }

        /**
         * For example, a mask of 48 (16 + 32) drops categoryId and hashTags but keeps searchType.
         */
        companion object {
            /** The call form with the default-argument mask (bits 4-6: categoryId, hashTags, searchType). */
            @JvmStatic
            fun newInstance(
                factory: DetailFactory,
                screenType: ListSource,
                items: List<WallpaperModel>,
                position: Int,
                sharedView: View?,
                categoryId: String?,
                hashTags: HashTags?,
                searchType: TrendSource?,
                mask: Int
            ): DetailFragment = factory.newInstance(
                screenType, items, position, sharedView,
                if (mask and 16 != 0) null else categoryId,
                if (mask and 32 != 0) null else hashTags,
                if (mask and 64 != 0) null else searchType
            )
        }
    }

    companion object {
        private const val KEY_SCREEN_TYPE = "screenType"
        private const val KEY_ITEMS = "items"
        private const val KEY_POSITION = "position"
        private const val KEY_CATEGORY = "categoryId"
        private const val KEY_HASHTAG = "hashTags"
        private const val KEY_SEARCH_TYPE = "searchType"

        /**
         * One shared factory instance used for creating detail screens.
         */
        @JvmField
        val factory = DetailFactory()

        /** The code and wallpaper being set; the live wallpaper's preview plays this video. */
        @JvmField
        var pendingRewardPair: Pair<Int, WallpaperModel>? = null

        /** Downloads since the last rewarded ad. */
        @JvmField
        var lastRewardAdPosition = 0
    }
}
