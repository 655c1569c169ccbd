/*
 * Drives the wallpaper detail pager: it interleaves native-ad pages with wallpaper pages and maps
 * each adapter position back to a wallpaper index. Binding loads a small thumbnail and a
 * full-screen image through Glide and starts the video download. It also redraws the clock texts
 * on preview overlays and toggles those overlays. The shared ExoPlayerHolder is created on the
 * first attached `updatePlayback` call, and playback starts only after a 300 ms delay on a video
 * page. `startPosition`, the holders map and `adsModel` are shared by binding, playback, the
 * player listener and ad loading.
 */
package app.detail

import android.content.BroadcastReceiver
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ads.admob.AdManager
import app.image.util.ScreenMetrics
import app.settings.AppSettings
import android.util.DisplayMetrics
import app.config.AppConfig
import jp.wasabeef.glide.transformations.CropTransformation
import app.player.ExoPlayerHolder
import app.ui.adapter.ViewPagerItemAdapter
import app.ui.adapter.ViewPagerItemAdapter.ItemHolder
import app.ui.binding.AdContentBinding
import app.ui.binding.VideoItemBinding
import app.ui.bindingadapter.dpToPx
import app.ui.bindingadapter.setViewVisibleOrGone
import androidx.databinding.DataBindingUtil
import app.ui.bindingadapter.toObjectKey
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.hd.hdvideo.wallpaper.R
import com.hd.hdvideo.wallpaper.data.model.AdsModel
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel
import io.reactivex.disposables.Disposable
import java.util.Calendar

/**
 * `downloadVideo` is called for every bound video page. A non-null Disposable is handed to the
 * holder, while null makes the holder show its progress state.
 */
class DetailPagerAdapter(
        private val downloadVideo: (Int, WallpaperModel) -> Disposable?
) : ViewPagerItemAdapter<WallpaperModel, ItemHolder>() {

    /**
     * Runs on the main looper, so the delayed auto-play runnable and its cancellation happen on
     * the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    var disposable: Disposable? = null
    @JvmField
    var adsModel: AdsModel? = null
    var isFirstLoad = true
    @JvmField
    var controlsHidden = false
    var timeTickReceiver: BroadcastReceiver? = null
    @JvmField
    var previewState = PreviewState.PREVIEW_LOCK
    var onPlayListener: (() -> Unit)? = null

    /**
     * Every adInterval-th position is an ad slot. It defaults to 8 and must stay above 1, since
     * `getCount` divides by `adInterval - 1`.
     */
    @JvmField
    var adInterval = 8
    lateinit var requestManager: RequestManager

    /**
     * Latches to true on the first attached `updatePlayback`, so later calls go ahead even when
     * `isAttached` is false.
     */
    private var playerStarted = false
    private var videoPlayer: ExoPlayerHolder? = null

    // The names the view model and the helpers use: the current page, its player, the items.
    var position: Int
        get() = startPosition
        set(value) { startPosition = value }
    var player: ExoPlayerHolder?
        get() = videoPlayer
        set(value) { videoPlayer = value }
    val wallpapers: List<WallpaperModel>
        get() = items

    fun getData(position: Int): WallpaperModel? = getValidWallpaper(position)

    fun setWallpapers(wallpapers: List<WallpaperModel>) = replaceItems(wallpapers)

    private var adLoading = false

    /** An ad load ended (loaded or failed): a later page may ask again. */
    fun resetAdLoading() {
        adLoading = false
    }

    /**
     * Holds the time last shown on the previews; `updateTimeTexts` compares against it to skip
     * redraws within the same second.
     */
    private val calendar = Calendar.getInstance()

    private val dateFormat = "E, dd MMM"
    private val hourFormat = "HH:mm"
    private val yearFormat = "EEEE, dd MMM"

    private val imageWidth: Int = AppSettings.imageWidth
    private val imageHeight: Int = AppSettings.imageHeight

    private var thumbnailWidth: Int
    private var thumbnailHeight: Int

    private val autoPlayRunnable: Runnable = PlayerStartRunnable(this)

    init {

        // The remote config overrides the interval only for values above 1, which keeps the
        // divisor in `getCount` from reaching zero.
        val adCount = AppConfig.i.nativeAdCountDetail.toInt()
        if (adCount > 1) {
            adInterval = adCount
        }

        thumbnailWidth = dpToPx(116f).toInt()
        // The thumbnail keeps the screen's aspect ratio: at density 3, 116 dp is 348 px, and a
        // 1080×2340 screen gives a height of 348 × 2.167 ≈ 754 px.
        thumbnailHeight = (thumbnailWidth * AppSettings.thumbnailScale).toInt()
    }

    /**
     * Looks the page up in the holders map and yields null when the page is not bound or holds an
     * ad.
     */
    fun getPreviewHolder(position: Int): LoadingViewHolder? {
        val holder = holders[position]
        return when (holder) {
            is LoadingViewHolder -> holder
            else -> null
        }
    }

    fun isAdBlocked() = AdManager.adsDisabled ||
            !AppConfig.i.supportNativeDetail

    /**
     * Creates the player at most once and registers the listener at most once. Any pending
     * auto-play is then cancelled and, on a video page, re-posted 300 ms later, so quick page
     * swipes start only the last page. Non-video pages disable playback at once.
     */
    @Synchronized
    fun updatePlayback(isAttached: Boolean) {
        if ((playerStarted || isAttached).not()) {
            return
        }
        playerStarted = true

        val cx = context
        if (videoPlayer == null && cx != null) {
            videoPlayer = ExoPlayerHolder(cx).apply {
                if (listeners.contains(playerListener).not()) {
                    listeners.add(playerListener)
                }
            }
        }

        handler.removeCallbacks(autoPlayRunnable)
        val wallpaper = getValidWallpaper(startPosition)

        if (wallpaper?.isVideo == true) {
            handler.postDelayed(autoPlayRunnable, 300)
        } else {
            videoPlayer?.setPlaybackEnabled(false)
        }

        // Each call also refreshes the clocks and may start an ad load.
        updateTimeTexts()
        loadAd()
    }

    fun updateTimeText(holder: LoadingViewHolder) {
        val currentHour = DateFormat.format(hourFormat, calendar)
        val currentDate = DateFormat.format(dateFormat, calendar)
        val currentYear = DateFormat.format(yearFormat, calendar)

        holder.itemView.findViewById<TextView>(R.id.previewHour)?.text = currentHour
        holder.itemView.findViewById<TextView>(R.id.previewDate)?.text = currentDate
        holder.itemView.findViewById<TextView>(R.id.previewDateTime)?.text = currentYear
    }

    /**
     * With `animate`, only the current page's preview is faded: its alpha is first set to the
     * opposite end, then animated to the target over 200 ms. Other pages switch without animation.
     */
    fun setControlsVisible(value: Boolean, animate: Boolean) {
        val alpha = if (value) 1f else 0f
        var currentNavigationView: View? = null

        if (animate) {
            currentNavigationView = getPreviewHolder(startPosition)?.previewView
            currentNavigationView?.alpha = 1 - alpha
        }

        holders.forEach { holder ->
            if (holder is LoadingViewHolder) {
                val preview = holder.previewView ?: return@forEach

                preview.setViewVisibleOrGone(value.not())
            }
        }

        currentNavigationView?.animate()
                ?.alpha(alpha)?.setDuration(200L)?.start()
    }

    override fun bindView(holder: ItemHolder, position: Int) {
        val wallpaperHolder: WallpaperViewHolder = holder as WallpaperViewHolder
        if (wallpaperHolder is LoadingViewHolder) {
            // The adapter position is converted to a data index first, because ad slots shift the
            // wallpaper pages.
            val wallpaper = wallpapers[getWallpaperIndex(position)]
            wallpaper?.let {
                val target = wallpaperHolder.dataBinding.imageView
                val listener = WallpaperImageListener(wallpaperHolder, it)
                val cropType = CropTransformation.CropType.CENTER

                val thumbnailUrl = wallpaper.toUrl()

                // The low-resolution request is sized to the thumbnail and passed to
                // `.thumbnail()` below, so it shows until the full-screen image arrives. A failure
                // falls back to the URL from `getUrlFailMin`.
                val wallpaperPreview = requestManager
                        .load(thumbnailUrl)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .apply(when {
                            it.canCropImage -> RequestOptions.bitmapTransform(
                                    CropTransformation(thumbnailWidth, thumbnailHeight, cropType)
                            )
                            else -> RequestOptions.overrideOf(thumbnailWidth, thumbnailHeight)
                        }).error(requestManager.load(it.getUrlFailMin(thumbnailUrl)))

                val fullUrl = wallpaper.toUrl(false, false)
                // Local files are loaded by their plain path, and remote images by the key from
                // `toObjectKey`.
                val imageUrlKey = when {
                    wallpaper.isFromLocalStorage -> fullUrl
                    else -> fullUrl.toObjectKey()
                }

                // The full image is cropped or overridden to the screen size. On error it loads
                // the `getUrlFailThumb` URL, and `WallpaperImageListener` receives the request
                // outcome.
                requestManager
                        .load(imageUrlKey)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .apply(when {
                            it.canCropImage -> RequestOptions.bitmapTransform(
                                    CropTransformation(imageWidth, imageHeight, cropType)
                            )
                            else -> RequestOptions.overrideOf(imageWidth, imageHeight)
                        })
                        .error(requestManager.load(it.getUrlFailThumb(fullUrl)))
                        .thumbnail(wallpaperPreview)
                        .listener(listener)
                        .into(target)

                if (wallpaper.isVideo && (wallpaper.isContainSound || wallpaper.isFromLocalStorage)) {
                    wallpaperHolder.dataBinding.ivIconSound.setViewVisibleOrGone(false)
                    wallpaperHolder.dataBinding.ivIconSound.setImageResource(wallpaper.soundIcon)
                }

                wallpaperHolder.itemView.setOnClickListener(ItemClickListener(this, position, wallpaper))
                wallpaperHolder.dataBinding.ivIconSound.setOnClickListener(SoundToggleListener(this, wallpaper))

                // New pages follow the current `controlsHidden` and `previewState`, so pages bound
                // after a toggle match the ones already on screen.
                wallpaperHolder.previewView?.setViewVisibleOrGone(controlsHidden.not())
                wallpaperHolder.showState(previewState)
                updateTimeText(wallpaperHolder)

                // The returned subscription is kept on the holder so it is tied to that page's
                // lifetime; with no subscription, the holder shows progress instead.
                if (wallpaper.isVideo) {
                    downloadVideo(position, wallpaper)?.let { wallpaperHolder.disposables.add(it) }
                            ?: wallpaperHolder.showProgress()
                }
            }

        } else if (wallpaperHolder is NativeAdBinder) {
            // No ad is held yet, so binding an ad slot triggers a load instead of showing an empty
            // ad.
            val adsModel = adsModel
            if (adsModel == null) {
                loadAd()
            } else {
                wallpaperHolder.bindAd(adsModel)
            }
        }
    }

    /**
     * View type 1 is a wallpaper page, and any other type is an ad page.
     */
    override fun createView(container: ViewGroup, viewType: Int): ItemHolder {
        return when (viewType) {
            1 -> LoadingViewHolder(DataBindingUtil.inflate<VideoItemBinding>(
                    LayoutInflater.from(container.context), R.layout.item_view_pager_details, container, false
            )).apply {
                // The sound icon width is the screen width in dp plus 76 dp, for example 1080 px
                // at density 3 gives 360 + 76 = 436 dp.
                dataBinding.ivIconSound.setViewWidth(
                        width = AppSettings.screenWidth / AppSettings.screenMetrics.density + 76f
                )
            }

            else -> NativeAdBinder(DataBindingUtil.inflate<AdContentBinding>(
                    LayoutInflater.from(container.context), R.layout.native_ad_unified_detail, container, false
            ))
        }
    }

    /**
     * Clears the holder and cancels its Glide request so a recycled view does not receive a late
     * image. Exceptions here are swallowed.
     */
    override fun onViewRecycled(holder: ItemHolder) {
        val wallpaperHolder: WallpaperViewHolder = holder as WallpaperViewHolder

        try {
            wallpaperHolder.clear()

            if (wallpaperHolder is LoadingViewHolder) {
                requestManager.clear(wallpaperHolder.dataBinding.imageView)
            }
        } catch (e: Exception) {
        }
    }

    fun getCurrentVideoUrl(): String? {
        val wallpaper = getValidWallpaper(startPosition) ?: return null
        if (wallpaper.isVideo.not()) {
            return null
        }

        // Matched against the player's current URL in `onPlayStarted`. Remote wallpapers prefer
        // the full cached video and fall back to `pathCache`.
        val videoUrl = when {
            wallpaper.isFromLocalStorage -> wallpaper.url
            else -> wallpaper.pathCacheFullVideo ?: wallpaper.pathCache
        }
        return videoUrl
    }

    fun getWallpaper(position: Int): WallpaperModel? {
        val index = getWallpaperIndex(position)
        return wallpapers[index]
    }

    fun getValidWallpaper(position: Int): WallpaperModel? {
        // Returns null for negative positions, ad slots and positions whose data index is past the
        // end of the list.
        if (position < 0 ||
                getViewType(position) == 2 ||
                getWallpaperIndex(position) >= super.getCount()) {
            return null
        }

        return getWallpaper(position)
    }

    // Maps an adapter position to a wallpaper index by skipping the ad slots before it
    fun getWallpaperIndex(position: Int): Int {
        // Without ads, positions and indexes are the same. With an interval of 8, position 14 maps
        // to 14 − 1 = 13, and position 6 maps to 6.
        if (isAdBlocked()) {
            return position
        }

        return position - (if (isAdBlocked()) 0 else position / adInterval)
    }

    fun updateTimeTexts() {
        val currentTime = System.currentTimeMillis()

        // Returns early while the stored time is in the same second as now.
        if ((calendar.timeInMillis / 1000L) == (currentTime / 1000L)) {
            return
        }

        calendar.timeInMillis = currentTime

        // By value: the standard Map.forEach (which hides the file's own) would hand over entries.
        holders.values.forEach {
            if (it is LoadingViewHolder) {
                updateTimeText(it)
            }
        }
    }

    private fun loadAd() {
        val currentAds = adsModel
        // Loading is skipped while a load is in flight, when ads are off, or when the held ad's
        // count is still within `numberOfAdImpressionsDetail`.
        if (adLoading ||
                isAdBlocked() ||
                currentAds != null && currentAds.count <= AppConfig.i.numberOfAdImpressionsDetail) {
            return
        }

        // The flag stays set until `resetAdLoading` is called, which blocks overlapping requests.
        adLoading = true
        // The previous subscription is disposed before its reference is overwritten.
        disposable?.dispose()
        disposable = AdManager.createNativeAdObservable(AdManager.detailNativeAdUnitId)
                ?.subscribe(AdLoadedConsumer(this), LoadingResetConsumer(this))
    }

    private val playerListener: ExoPlayerHolder.PlayerListener = object : ExoPlayerHolder.PlayerListener {

        override fun onPlayStarted() {
            // The preview reacts only when the player is playing the current page's video, which
            // filters out starts from an earlier page. `onPlayListener` is invoked on every path.
            if (videoPlayer?.currentUrl == getCurrentVideoUrl()) {
                val previewHolder = getPreviewHolder(startPosition) ?: kotlin.run {
                    onPlayListener?.invoke()
                    return
                }

                (previewHolder.itemView.parent as? View)?.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, 2)
                previewHolder.showProgress()
            }
            onPlayListener?.invoke()
        }
    }

    override fun getViewType(position: Int): Int {
        return when {
            isAdBlocked() -> 1
            // Positions whose next number is a multiple of the interval are ads: with 8, positions
            // 7, 15, 23 and so on.
            position.inc() % adInterval == 0 -> 2
            else -> 1
        }
    }

    override fun getCount(): Int {
        val count = super.getCount()
        if (isAdBlocked()) {
            return count
        }

        // Every `adInterval − 1` wallpapers add one ad: 14 wallpapers with an interval of 8 give
        // 14 + 14/7 = 16 pages, with ads at 7 and 15.
        return count + count / adInterval.dec()
    }

    override fun isClickable() = false


}

/** The preview states are the modes of the preview popup. */
typealias PreviewState = PreviewController.Mode

// The screen sizes the pager reads through AppSettings: the app's one ScreenMetrics.
private val AppSettings.imageWidth: Int
    get() = ScreenMetrics.getScreenWidth()
private val AppSettings.imageHeight: Int
    get() = ScreenMetrics.getScreenHeight()
/**
 * Screen height over width, for example 2340/1080 ≈ 2.17.
 */
private val AppSettings.thumbnailScale: Float
    get() = ScreenMetrics.getScreenHeight().toFloat() / ScreenMetrics.getScreenWidth()
private val AppSettings.screenWidth: Int
    get() = ScreenMetrics.getScreenWidth()
/**
 * The density from these metrics converts the pixel screen width to dp in `createView`.
 */
private val AppSettings.screenMetrics: DisplayMetrics
    get() = ScreenMetrics.getDisplayMetrics()

/** Width in dp. */
private fun View.setViewWidth(width: Float) {
    // The dp value is converted to pixels before it is written to the layout params.
    layoutParams.width = dpToPx(width)
}

// The pager's holders are walked by value.
private inline fun Map<Int, ItemHolder>.forEach(action: (ItemHolder) -> Unit) = values.forEach(action)
