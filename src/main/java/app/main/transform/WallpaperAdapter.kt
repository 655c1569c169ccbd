/*
 * Shows wallpapers in a paged grid, mixes native ad cells into it, loads thumbnails with Glide and
 * plays video previews through a small pool of players. Adapter positions and data indices are
 * converted through getAdOffset and getDataPosition, which use the same ad layout as
 * getItemViewType and contentCount. Attaching views and scroll-state changes post delayed
 * runnables on the main-thread handler; these collect the visible video items and give cached
 * video files to free players. onDestroy must be called at the end to remove pending callbacks,
 * release the players and destroy the current ad.
 */
package app.main.transform

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ads.admob.AdManager
import app.config.AppConfig
import app.player.ExoPlayerHolder
import app.ui.adapter.BindingAdapter
import app.ui.adapter.PagedGridAdapter
import app.ui.binding.ImageCardBinding
import app.ui.binding.NativeAdUnifiedBinding
import app.ui.bindingadapter.dpToPxFloat
import app.ui.bindingadapter.setViewVisibleOrGone
import app.ui.bindingadapter.toObjectKey
import app.wallpaper.analytics.AnalyticsTracker
import app.wallpaper.list.ListSource
import app.wallpaper.setter.WallpaperSetter
import com.bumptech.glide.request.RequestOptions
import com.hd.hdvideo.wallpaper.R
import com.hd.hdvideo.wallpaper.data.model.AdsModel
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel
import java.io.File
import io.reactivex.disposables.Disposable
import java.util.Random
import jp.wasabeef.glide.transformations.CropTransformation

open class WallpaperAdapter(open var screenType: ListSource, open var listener: Listener?) : PagedGridAdapter<WallpaperModel>() {

    /**
     * Runs on the main looper, so the posted runnables touch views and players on the UI thread;
     * onDestroy removes all of its callbacks.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Created only in onAttachedToRecyclerView, so every use of the pool is guarded by an
     * isInitialized check.
     */
    lateinit var exoPlayers: Array<ExoPlayerHolder>
    fun isPlayersReady(): Boolean = ::exoPlayers.isInitialized
    /**
     * Sets the size of the player pool and the maximum number of items prepareVideos plays in one
     * pass.
     */
    private val preloadCount = 2
    /**
     * Lets only the first attach after setData schedule a video check; setData resets it.
     */
    private var isScheduled = false
    /**
     * A negative margin of 50dp in pixels: isViewVisible accepts views up to this far above the
     * top and past the bottom.
     */
    private val yOffset = -50f.dpToPxFloat
    /**
     * Preload pass: it extends the scan by two rows in the scroll direction and tells the listener
     * about each video it finds.
     */
    val playRunnable: Runnable = object : Runnable {
        override fun run() {
            if (isVisible && canPlay) {
                val recyclerView = recyclerView
                if (recyclerView != null) {
                    prepareVideos(getVisibleVideoItems(recyclerView, true))
                }
            }
        }
    }
    /**
     * Like playRunnable, but it scans only the visible range and makes no listener calls.
     */
    val checkRunnable: Runnable = object : Runnable {
        override fun run() {
            if (isVisible && canPlay) {
                val recyclerView = recyclerView
                if (recyclerView != null) {
                    prepareVideos(getVisibleVideoItems(recyclerView, false))
                }
            }
        }
    }
    var isVisible = false

    // Whether the list's media (its video previews) may play.
    open fun setMediaVisible(visible: Boolean) {
        isVisible = visible
    }
    /**
     * Gates both runnables and prepareVideos; scheduleVideoCheck sets it back to true.
     */
    var canPlay = true
    /**
     * True while an ad request is in flight; the request's doFinally clears it, so requests never
     * overlap.
     */
    private var isAdRequested = false
    private var adDisposable: Disposable? = null
    private var adRequestCount = 0
    var onWallpaperClick: ((WallpaperModel) -> Unit)? = null

    // Native ads are off when ads are disabled or the config does not support them
    var noNativeAds: Boolean = AdManager.adsDisabled || !AppConfig.config.supportNative
    /**
     * Number of content items between two ads, e.g. 16 for spanSize 2, until
     * onAttachedToRecyclerView or refreshAdConfig reads the config.
     */
    var nativeAdInterval = spanSize * 8
    private var adsModel: AdsModel? = null
    var isReleased = false
    // Set for the playlist screen's list.
    @JvmField var playlistMode = false
    private val random = Random()
    var scrollPosition = 0
    var isScrollDown = false

    // --- ViewHolder Definition ---
    class ViewHolder(bd: ImageCardBinding) :
        BindingAdapter.BindingViewHolder<WallpaperModel, ImageCardBinding>(bd) {
        var exoPlayer: ExoPlayerHolder? = null
    }

    /**
     * The defaults chain each call to the next name: onVideoVisible goes to onWallpaperClick and
     * then onWallpaperSelected, and onLoadMore goes to onRetry and then onReload, so an
     * implementer overrides whichever name it uses.
     */
    interface Listener : PagedGridAdapter.OnLoadMoreListener {
        fun onVideoVisible(wallpaper: WallpaperModel) = onWallpaperClick(wallpaper)

        // Called for each video item that comes into view; the view models download its preview.
        fun onWallpaperClick(wallpaper: WallpaperModel) = onWallpaperSelected(wallpaper)

        // The same call under the name some view models implement.
        fun onWallpaperSelected(wallpaper: WallpaperModel) {}

        // The next page is asked for under this name.
        fun onRetry() = onReload()

        // The same request under the name some view models implement.
        fun onReload() {}

        override fun onLoadMore() = onRetry()
    }

    // --- Adapter Overrides and Lifecycle ---

    override fun getItemViewType(position: Int): Int {
        // Example with spanSize 2 and interval 16: positions 0 to 3 are content, 4 is an ad, 5 to
        // 20 are content, and 21 is the next ad, since (21 - 4) % 17 == 0.
        return if (noNativeAds) {
            if (position == contentCount && !isLoadDisabled) viewTypeLoading else viewTypeContent
        } else {
            val inlineSpanSize = spanSize * 2
            when {
                position == contentCount && !isLoadDisabled -> viewTypeLoading
                position - inlineSpanSize < 0 -> viewTypeContent // First inlineSpanSize items are content
                position - inlineSpanSize == 0 -> viewTypeAd // First ad right after the initial content
                (position - inlineSpanSize) % (nativeAdInterval + 1) == 0 -> viewTypeAd // Ad every nativeAdInterval items after initial content
                else -> viewTypeContent
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A configured count is used only when it exceeds spanSize; otherwise eight times spanSize
        // applies.
        nativeAdInterval = AppConfig.config.nativeAdCount.toInt().let { if (it > spanSize) it else spanSize * 8 }
        // The superclass calls onLoadMore on this listener, which reaches onRetry and then
        // onReload.
        loadMoreListener = listener
        val context = recyclerView.context
        // Only the home list with live-wallpaper support gets players; on other screens
        // prepareVideos finds no free player and plays nothing.
        if (WallpaperSetter.isLiveSupported() && preloadCount > 0 && !::exoPlayers.isInitialized && screenType == ListSource.HOME) {
            exoPlayers = Array(preloadCount) { ExoPlayerHolder(context) }
        }
    }

    /**
     * Cancels the Glide request and removes the old bitmap so a reused card does not show the
     * previous image; unlinking the player lets prepareVideos give it to another holder.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        try {
            if (holder is ViewHolder) {
                requestManager.clear(holder.dataBinding.imageView)
                holder.dataBinding.imageView.setImageDrawable(null)
                holder.exoPlayer?.stop(false)
                holder.exoPlayer = null
            }
        } catch (e: Exception) {
            // failures while recycling are ignored
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (!isScheduled && isVisible && canPlay) {
            isScheduled = true
            scheduleVideoCheck(200L)
        }
    }

    override fun isClickable(): Boolean = false

    /**
     * Example with spanSize 2: an ad is requested once three or more items are loaded.
     */
    override fun setData(data: List<WallpaperModel>) {
        super.setData(data)
        isScheduled = false
        if (data.size >= spanSize * 2 - 1) {
            checkAndRequestAd()
        }
    }

    /**
     * Every state change replaces any pending play pass; ads are checked only when scrolling
     * stops.
     */
    override fun onRecyclerScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        scheduleVideoCheck(800L)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            checkAndRequestAd()
        }
    }

    // --- Ad Logic ---

    fun checkAndRequestAd() {
        // A new ad is only needed when there is none yet or the current one was shown often enough
        if (noNativeAds || isAdRequested || (adsModel != null && adsModel!!.count <= AppConfig.config.numberOfAdImpressions)) return
        // Set before subscribing, so another call made while the request runs returns at the
        // isAdRequested test.
        isAdRequested = true
        adRequestCount++
        adDisposable?.dispose()
        adDisposable = AdManager.createNativeAdObservable(AdManager.nativeAdUnitId)
            ?.doFinally {
                isAdRequested = false
            }?.subscribe({ nativeAd ->
                // The replaced ad is destroyed so its resources are released.
                adsModel?.ads?.destroy()
                adsModel = AdsModel(ads = nativeAd)
                // A full rebind is needed because ad cells bound while adsModel was null were
                // collapsed to zero height.
                notifyDataSetChanged()
            }, { })
    }

    /**
     * Recomputes the ad switches the same way as the field initialiser and
     * onAttachedToRecyclerView, and rebinds only when one of them changed.
     */
    fun refreshAdConfig() {
        if (recyclerView != null) {
            val noAds = AdManager.adsDisabled || !AppConfig.config.supportNative
            var interval = AppConfig.config.nativeAdCount.toInt()
            if (interval <= spanSize) {
                interval = spanSize * 8
            }
            if (noAds != noNativeAds || interval != nativeAdInterval) {
                noNativeAds = noAds
                nativeAdInterval = interval
                notifyDataSetChanged()
            }
        }
    }

    open fun onDestroy() {
        // Cleared first so that no queued play pass runs against players released below.
        handler.removeCallbacksAndMessages(null)
        releasePlayers()
        if (::exoPlayers.isInitialized) {
            exoPlayers.forEach { it.release() }
        }
        adsModel?.ads?.destroy()
        adDisposable?.dispose()
        adsModel = null
        recyclerViewRef?.clear()
        recyclerViewRef = null
        loadMoreListener = null
        items.clear()
    }

    /**
     * In this class it empties the list, rebinds and reports size 0 through onPositionChanged;
     * subclasses may override it.
     */
    open fun releasePlayers() {
        items.clear()
        notifyDataSetChanged()
        onPositionChanged?.invoke(items.size)
    }

    override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val wallpaper = getWallpaper(position)
            val dataPosition = getDataPosition(position)

            // scrollCount keeps the furthest data position bound plus one, the scroll depth that
            // logScrollEvent reports.
            val currentDataCount = dataPosition + 1
            if (scrollCount < currentDataCount) scrollCount = currentDataCount

            val binding = holder.dataBinding
            // Video items get a badge icon: the sound icon for items with sound or from local
            // storage, the play icon otherwise.
            if (wallpaper.isVideo) {
                setViewVisibleOrGone(binding.statusLivePhotoView, false)
                binding.statusLivePhotoView.setImageResource(
                    if (wallpaper.isContainSound || wallpaper.isFromLocalStorage) R.drawable.ic_video_with_sound else R.drawable.ic_play_video
                )
            } else {
                setViewVisibleOrGone(binding.statusLivePhotoView, true)
            }
            if (screenType == ListSource.DOWNLOAD) {
                binding.favoriteStatus.setOnClickListener { v: View -> onWallpaperClick?.invoke(wallpaper) }
            }

            binding.cardView.setOnClickListener {
                logScrollEvent(screenType, false)
                WallpaperClickListener2(this, binding, position, wallpaper).onClick(it)
            }

            val url = wallpaper.toUrl()
            // Local files are loaded by path, remote ones by a cache key
            val signature = if (wallpaper.isFromLocalStorage) url else url.toObjectKey

            val generator = requestManager.load(signature).apply(
                if (wallpaper.canCropImage) RequestOptions.bitmapTransform(CropTransformation(itemWidth, itemHeight, CropTransformation.CropType.CENTER))
                else requestOptions
            )
            // Glide shows the smaller getUrlFailMin image as a thumbnail until the main request
            // finishes.
            generator.thumbnail(requestManager.load(wallpaper.getUrlFailMin(url)))
            generator.into(binding.imageView)

            // Tracking
            if (screenType == ListSource.HOME || screenType == ListSource.CATEGORY || screenType == ListSource.SEARCH || screenType == ListSource.COUPLE) {
                if (AnalyticsTracker.enabled && !wallpaper.isFromLocalStorage) {
                    val trendingId = wallpaper.realId
                    // The view count is recorded only when add returns true for this id.
                    if (AnalyticsTracker.trendingIds.add(trendingId)) {
                        AnalyticsTracker.analyticsClient?.getRecorder(AnalyticsTracker.buildParams(wallpaper).toString())
                            ?.incrementCount("viewWallCount", 1)
                    }
                }
            }
        } else if (holder is NativeAdBinder) {
            val ads = adsModel
            val binding = holder.dataBinding
            val layoutParams = binding.rootView.layoutParams

            if (ads != null) {
                // Each bind counts as one impression; checkAndRequestAd replaces the ad once the
                // count exceeds numberOfAdImpressions.
                ads.count = ads.count + 1 // Increment ad impression count
                setViewVisibleOrGone(binding.rootView, false)
                if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                holder.bind(ads.ads)
            } else {
                // With no ad loaded, the cell is hidden and its height set to 0 so it leaves no
                // gap in the grid.
                setViewVisibleOrGone(binding.rootView, true)
                if (layoutParams.height != 0) layoutParams.height = 0
            }
        }
    }

    /**
     * Does nothing when no item has been bound since the last log; after logging, the depth starts
     * again from zero.
     */
    fun logScrollEvent(screenType: ListSource, isHashtag: Boolean) {
        if (scrollCount <= 0) return
        val params = when {
            isHashtag -> arrayOf("screenType" to "hashtag", "count" to scrollCount.toString())
            else -> arrayOf("screenType" to screenType.name, "count" to scrollCount.toString())
        }
        AnalyticsTracker.INSTANCE.logEvent("e2_scroll", *params)
        scrollCount = 0
    }

    // The screen is left or the list changes screen: the scroll depth reached is logged.
    fun setSource(screenType: ListSource, isHashtag: Boolean) = logScrollEvent(screenType, isHashtag)

    /**
     * Returns null when the adapter is detached, the position is off screen, or it holds an ad or
     * loading cell.
     */
    fun findViewHolder(position: Int): ViewHolder? {
        val rv = recyclerView ?: return null
        val holder = rv.findViewHolderForAdapterPosition(position)
        return if (holder is ViewHolder) holder else null
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return if (viewType == viewTypeAd) {
            NativeAdBinder(NativeAdUnifiedBinding.inflate(LayoutInflater.from(context), parent, false))
        } else {
            val binding = ImageCardBinding.inflate(LayoutInflater.from(context), parent, false)
            when (screenType) {
                ListSource.DOWNLOAD -> {
                    binding.favoriteStatus.setImageResource(R.drawable.ic_delete)
                    setViewVisibleOrGone(binding.favoriteStatus, false)
                }
                ListSource.FAVORITE -> {
                    setViewVisibleOrGone(binding.favoriteStatus, false)
                }
                else -> {
                }
            }
            // Each new card gets a random colour at alpha 180, which stays visible behind the
            // image while it loads.
            randomBackgroundCardView(binding.cardView)
            ViewHolder(binding)
        }
    }

    /**
     * Example with spanSize 2 and interval 16: 20 items give (20 - 4) / 16 + 20 + 1 = 22
     * positions, which hold the ads at 4 and 21.
     */
    override val contentCount: Int get() {
        if (noNativeAds) {
            return items.size
        } else {
            val dataCount = items.size
            val inlineSpanSize = spanSize * 2
            val remaining = dataCount - inlineSpanSize
            return when {
                dataCount == 0 -> 0
                remaining < 0 -> dataCount
                else -> remaining / nativeAdInterval + dataCount + 1 // Account for ads and preceding items
            }
        }
    }

    /**
     * Only valid for content positions; for ad and loading cells getDataPosition is negative and
     * the list lookup throws.
     */
    open fun getWallpaper(position: Int): WallpaperModel {
        val dataPosition = getDataPosition(position)
        return items[dataPosition]
    }

    fun getDataPosition(position: Int): Int {
        val type = getItemViewType(position)
        return if (type == viewTypeContent || type == viewTypeBanner || type == viewTypeSpanAll) {
            position - getAdOffset(position)
        } else {
            -getAdOffset(position) // Ad item or loading item, return a negative number to avoid conflict with data indices
        }
    }

    fun getAdOffset(position: Int): Int {
        if (noNativeAds) return 0
        val inlineSpanSize = spanSize * 2
        val remaining = position - inlineSpanSize
        // Example with spanSize 2 and interval 16: position 22 gives (18 / 17) + 1 = 2 ads before
        // it, so it shows data index 20.
        return if (remaining < 0) 0 else remaining / (nativeAdInterval + 1) + 1
    }

    fun scheduleVideoCheck(delay: Long) {
        if (!::exoPlayers.isInitialized || !isVisible) return
        recyclerView?.let { rv ->
            exoPlayers.forEach { player ->
                player.container?.let { container ->
                    // Players whose view scrolled out of sight are stopped and detached
                    if (!isViewVisible(rv, container)) {
                        player.stop(false)
                        rv.findContainingItemView(container)?.let {
                            (rv.getChildViewHolder(it) as? ViewHolder)?.exoPlayer = null
                        }
                    }
                }
            }
        }
        canPlay = true
        // Removing the pending runnable before posting again means a burst of calls leads to a
        // single play pass after the last delay.
        handler.removeCallbacks(playRunnable)
        handler.postDelayed(playRunnable, delay)
    }

    /**
     * Debounces checkRunnable by 300ms, the same way scheduleVideoCheck handles playRunnable.
     */
    fun scheduleCheck() {
        if (isVisible && canPlay) {
            handler.removeCallbacks(checkRunnable)
            handler.postDelayed(checkRunnable, 300L)
        }
    }

    fun getVisibleVideoItems(recyclerView: RecyclerView, preload: Boolean): List<Pair<WallpaperModel, ViewHolder>> {
        val result = ArrayList<Pair<WallpaperModel, ViewHolder>>()
        var last = gridLayoutManager.findLastVisibleItemPosition()
        var first = gridLayoutManager.findFirstVisibleItemPosition()

        // Adds a visible video item; a player already used by an earlier item is not shared
        fun collect(position: Int) {
            val wallpaper = items.getOrNull(getDataPosition(position))
            if (wallpaper?.isVideo == true) {
                if (preload) {
                    listener?.onVideoVisible(wallpaper)
                }
                val holder = findViewHolder(position)
                if (holder != null && isViewVisible(recyclerView, holder.itemView)) {
                    // If an earlier item in this pass already holds the same player, this holder
                    // drops its reference so that one player never serves two cards.
                    if (result.any { it.second.exoPlayer == holder.exoPlayer }) {
                        holder.exoPlayer = null
                    }
                    result.add(wallpaper to holder)
                }
            }
        }

        if (last != -1 && first != -1) {
            if (isScrollDown) {
                if (preload) {
                    // Preload positions beyond the bound views only cause listener calls;
                    // findViewHolder returns null for them, so they never reach the result.
                    last = minOf(itemCount, spanSize * 2 + last)
                }
                for (position in first..last) collect(position)
            } else {
                if (preload) {
                    first = maxOf(0, first - spanSize * 2)
                }
                // Scrolling up scans bottom to top, so the topmost items come last; prepareVideos
                // serves the list from its end, which gives the leading edge of the scroll its
                // players first.
                for (position in last downTo first) collect(position)
            }
        }
        return result
    }

    fun prepareVideos(videoItems: List<Pair<WallpaperModel, ViewHolder>>) {
        if (isVisible && canPlay) {
            val size = videoItems.size
            if (size > 0) {
                // Example: with five collected items and preloadCount 2, only indexes 4 and 3 are
                // played.
                val min = maxOf(size - preloadCount, 0)
                for (index in size - 1 downTo min) {
                    val (wallpaper, holder) = videoItems[index]
                    val pathCacheVideo = wallpaper.pathCacheVideo
                    // An item stays without a preview until its cached video path is set.
                    if (pathCacheVideo != null) {
                        val file = File(pathCacheVideo)
                        val cardView = holder.dataBinding.cardView
                        val player = holder.exoPlayer
                        if (player == null) {
                            // Take a player that is not attached to any view yet
                            val freePlayer = if (::exoPlayers.isInitialized) exoPlayers.firstOrNull { it.container == null } else null
                            freePlayer?.play(cardView, file)
                            holder.exoPlayer = freePlayer
                        } else {
                            player.play(cardView, file)
                        }
                    }
                }
            }
        }
    }

    fun isViewVisible(recyclerView: RecyclerView, view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val centerY = (view.height / 2 + location[1]).toFloat()
        // Example at 3x density, where yOffset is -150px: a 2000px list shows a 400px view whose
        // top is at 1900, because its centre at 2100 is within 2150.
        return centerY <= recyclerView.height - yOffset && location[1] >= yOffset
    }

    fun setRandomBackground(view: CardView) = randomBackgroundCardView(view)

    fun randomBackgroundCardView(view: CardView) {
        view.setCardBackgroundColor(Color.argb(180, random.nextInt(256), random.nextInt(256), random.nextInt(256)))
    }

    var scrollCount: Int = 0
}
