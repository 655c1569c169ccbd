/*
 * Backs a wallpaper detail pager. The adapter's page callback either points a page at a cached or
 * local full video or starts loadVideo, and it holds other pages in pendingPositions until the
 * first video has loaded. downloadVideo runs a page's action: local videos go to
 * downloadVideoLiveData, remote videos to one cancellable chain in downloadDisposable, and images
 * to the shared disposables. Each action then passes the model to updateTimeTexts and may report
 * one view. onCleared disposes every held subscription and releases the adapter's player, holders
 * and handler callbacks.
 */
package com.hd.hdvideo.wallpaper.ui.details

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel
import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase
import app.cache.preferences.AppStorage
import app.network.RemoteApi
import app.wallpaper.video.core.config.settings.AppPreferences
import app.wallpaper.analytics.DownloadEvent
import app.wallpaper.analytics.SetWallpaperEvent
import app.wallpaper.analytics.AnalyticsTracker as TPMetricsLoggerHelper
import app.wallpaper.analytics.EventReporter as TrackingHelper
import app.viewmodel.WallpaperViewModel
import app.detail.CacheFileConsumer
import app.detail.DetailPagerAdapter
import app.detail.DownloadErrorConsumer
import app.detail.DownloadErrorHandler
import app.detail.ViewModelCleanupAction as DownloadFinishAction
import app.detail.DownloadSuccessHandler
import app.detail.DownloadedFileMapper
import app.detail.IgnoreErrorConsumer2 as ErrorIgnoreConsumer
import app.detail.HashTagUpdater
import app.detail.IgnoreErrorConsumer
import app.detail.IgnoreResultConsumer
import app.detail.PostItemRunnable as ImageDownloadAction
import app.detail.ImageDownloadAction as ImageDownloadFunction
import app.detail.PresenterCompleteAction as ImageLoadFinishAction
import app.detail.DetailRefreshConsumer as ImageLoadStartConsumer
import app.detail.RetryDownloadFunction
import app.detail.SetWallpaperErrorHandler
import app.detail.WallpaperBitmapLoader as SetWallpaperMapper
import app.detail.SetWallpaperSuccessConsumer
import app.detail.SilentErrorConsumer
import app.detail.SubscribeStartHandler
import app.detail.SilentCauseConsumer as UpdateResultConsumer
import app.detail.CacheFileConsumer as VideoDownloadConsumer
import app.detail.WallpaperUrlLoader as VideoDownloadFunction
import app.detail.PauseRunnable as VideoLoadFinishAction
import app.detail.ViewModelRefreshConsumer
import app.detail.UrlFetchFunction as ViewReportFunction
import app.detail.WallpaperViewHolder
import app.wallpaper.media.DataFileExtractor as FileUtils
import app.image.util.PendingLiveData
import app.wallpaper.setter.WallpaperSetter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import app.detail.LoadPairMapper
import app.detail.ResultListConsumer
import app.detail.LoadErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Every Rx helper below is constructed with this instance, so these public fields are the state
 * those chains are handed.
 */
class DetailViewModel(
    val apiClient: RemoteApi,
    @JvmField
    val database: AppDatabase,
    @JvmField
    val storage: AppStorage
) : WallpaperViewModel() {
    var wallpapers: MutableList<WallpaperModel> = ArrayList()
    var canDownload: Boolean = true
    /**
     * No method in this class assigns it; onCleared disposes whatever it holds.
     */
    var loadDisposable: Disposable? = null
    /**
     * Kept apart from disposables so that clearDownloadDisposable can cancel only the running
     * remote video download.
     */
    var downloadDisposable: Disposable? = null
    var canLoad: Boolean = true
    var pendingWallpapers: List<WallpaperModel> = emptyList()


    var isBusy: Boolean = false
    var currentPosition: Int = 0
    @JvmField
    var startTimeDownload: Long = 0
    var currentWallpaper: WallpaperModel? = null
    @JvmField
    var hasDownloadedWall = false

    /** When the current download started (the download-time metric is measured from it). */
    @JvmField
    var startTime: Long = 0
    @JvmField
    var downloadComplete = false
    @JvmField
    var isDownloaded = false
    var currentPage: Int = 1
    /**
     * In this class only the pager callback sets it, once the user has left the page that was
     * current when the last load began; until then off-screen pages wait in pendingPositions.
     */
    var hasLoadedFirstVideo = false
    /**
     * The adapter position recorded each time the pager callback starts a load; the callback
     * compares it with the current position to tell whether the pager has moved.
     */
    var lastPosition = 0

    // LiveData

    @JvmField
    val wallpaperLiveData = MutableLiveData<Pair<Int, WallpaperModel>>()
    @JvmField
    val downloadVideoLiveData = MutableLiveData<Pair<Int, WallpaperModel>>()
    @JvmField
    val loadingLiveData = MutableLiveData<Boolean>()
    @JvmField
    var favoriteDisposable: Disposable? = null

    // The names the detail helpers read the same things under.
    @JvmField
    val repository: RemoteApi = apiClient
    @JvmField
    val preferences: AppStorage = storage
    @JvmField
    val settings: AppStorage = storage
    @JvmField
    val cacheDurationMs: Long = oneDayMillis

    var startPosition: Int = 1
    var isFirstLoad = true

    /**
     * Pages whose video load the pager callback deferred; being a Set, a page requested twice is
     * queued once.
     */
    val pendingPositions: MutableSet<Int> = mutableSetOf()
    @JvmField
    var adapter: DetailPagerAdapter = DetailPagerAdapter { position, wallpaper ->
        val cLink = wallpaper.toUrl(isMin = false, isThumb = false, isVideo = true)
        val path = FileUtils.getFileNameFromURL(cLink)
        val file = FileUtils.getFile(path)
        // A model from local storage needs no cached file; its own url becomes the playback path.
        if (file.exists() || wallpaper.isFromLocalStorage()) {
            wallpaper.pathCacheFullVideo = if (wallpaper.isFromLocalStorage()) {
                wallpaper.url
            } else {
                file.path
            }
            adapter.updatePlayback(false)
            null
        } else {
            val currentPosition = adapter.position
            // The queue applies only to pages other than the current one, so the page on screen
            // always loads at once.
            if (hasLoadedFirstVideo.not() && currentPosition != position) {
                // While the first video is still loading, other positions wait in the queue
                if (lastPosition == currentPosition) {
                    pendingPositions.add(position)
                    return@DetailPagerAdapter null
                } else {
                    hasLoadedFirstVideo = true
                    downloadAllQueue()
                }
            }
            lastPosition = adapter.position
            loadVideo(position)
        }
    }

    /**
     * The same object as adapter under a second name; reassigning adapter would not update this
     * field.
     */
    @JvmField
    val pagerAdapter: DetailPagerAdapter = adapter

    var pendingControls: PendingLiveData<Boolean> = PendingLiveData()

    // Related wallpapers appended to the pager: pages of the shown wallpaper's hashtag (images)
    // and of its related videos, merged by MediaListMerger.
    lateinit var hashTagModel: WallpaperModel
    @JvmField var ready = false
    @JvmField var isLoading = false
    @JvmField var hasNext = true
    @JvmField var page = 1
    @JvmField var imagePage = 1
    @JvmField var videoPage = 1
    @JvmField var imageHasNext = true
    @JvmField var videoHasNext = true
    @JvmField var pendingItems: List<WallpaperModel> = emptyList()
    @JvmField var excludedModels: MutableList<WallpaperModel> = ArrayList()
    @JvmField val loadMoreState = MutableLiveData<Boolean>()

    /** Loads the next page of related wallpapers once the pager is ready, one load at a time. */
    fun loadData() {
        // Returns without work before the pager sets ready, while a load is in flight, before
        // hashTagModel is assigned, or once neither source has a next page; imageHasNext false
        // with videoHasNext true still loads.
        if (!ready || isLoading || !::hashTagModel.isInitialized || !(imageHasNext || videoHasNext)) {
            return
        }
        // Nothing in this method clears isLoading, so loadData stays a no-op until the flag goes
        // false again.
        isLoading = true
        disposables.add(
            Observable.just(hashTagModel.id)
                .flatMap(LoadPairMapper(this) as Function<String, Observable<List<WallpaperModel>>>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultListConsumer(this), LoadErrorHandler(this))
        )
    }

    /** Runs the action (download, share or set) of the given code again for the page. */
    fun reloadItem(code: Int, position: Int) {
        // The action code fills downloadVideo's first parameter and the page its second, so
        // reloadItem(100, 3) reruns action 100 on page 3 without a view report.
        downloadVideo(code, position)
    }

    /** A new favourite counts for the wallpaper's hashtags like a download or a set. */
    fun onFavoriteSet(model: WallpaperModel) {
        updateTimeTexts(model)
    }

    override fun onCleared() {
        // Subscriptions are disposed first, so their main-thread results stop before the ad,
        // holders and player are torn down.
        disposables.dispose()
        clearDownloadDisposable()
        adapter.disposable?.dispose()
        adapter.adsModel?.ads?.destroy()
        for (holder in adapter.getHolders()) {
            (holder as? WallpaperViewHolder)?.release()
        }
        // A null token removes every pending callback and message on the adapter's handler.
        adapter.handler.removeCallbacksAndMessages(null)
        adapter.player?.release()
        // Nulled after release so the released player is no longer reachable through the adapter.
        adapter.player = null
        loadDisposable?.dispose()
    }

    @Synchronized
    fun downloadAllQueue() {
        pendingPositions.forEach { pendingPosition ->
            adapter.getPreviewHolder(pendingPosition)?.let { v ->
                v.resetLoading()
                val d = loadVideo(pendingPosition)
                v.disposables2.add(d)
            }
        }
        pendingPositions.clear()
    }

    fun downloadVideo(position: Int, pos: Int) {
        // With no item at pos, the call ends with no action, analytics, hashtag update or report.
        val wallpaper = adapter.getData(pos) ?: return
        // Local images also skip updateTimeTexts and the view report.
        if (wallpaper.isFromLocalStorage() && !wallpaper.isVideo()) {
            return
        }
        if (wallpaper.isVideo()) {
            if (wallpaper.isFromLocalStorage()) {
                // postValue lets this run off the main thread; observers get the pair on the main
                // thread. No download chain starts for local videos.
                downloadVideoLiveData.postValue((position to wallpaper))
            } else {
                // Cancels any earlier remote video download before the new one is assigned.
                clearDownloadDisposable()
                val cLink = wallpaper.toUrl(
                    isMin = false,
                    isThumb = false,
                    isVideo = true,
                    isDownloadingFullVideo = true
                )
                val path = FileUtils.getFileNameFromURL(cLink)
                val file = FileUtils.getFile(path)
                // An existing cache file counts as an immediate success: the success events are
                // logged here and the chain starts from that file with no network step.
                val downloadSingle: Single<File> = if (file.exists()) {
                    TrackingHelper.recordEventOnlyFirebase(DownloadEvent.DownloadSuccessVideo)
                    TrackingHelper.recordEventOnlyFirebase(DownloadEvent.DownloadSuccessAll)
                    TPMetricsLoggerHelper.recordEventWithModel("e2_download_success", wallpaper)
                    Single.just(file)
                } else {
                    val retryUrl = wallpaper.toUrl(
                        isMin = false,
                        isThumb = false,
                        isVideo = true,
                        isDownloadingFullVideo = true
                    )
                    Single.just(wallpaper)
                        .flatMap(RetryDownloadFunction(this, cLink, retryUrl, wallpaper))
                }
                // The download steps and doOnSubscribe sit above subscribeOn, so they run on io;
                // results and errors arrive on the main thread.
                downloadDisposable = downloadSingle
                    .flatMap(DownloadedFileMapper(position, wallpaper, cLink, this))
                    .doOnSubscribe(SubscribeStartHandler(this))
                    .doFinally(DownloadFinishAction(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        VideoDownloadConsumer(wallpaper, this, position),
                        DownloadErrorHandler(this, position, wallpaper)
                    )
            }
        } else {
            // Image actions go into the shared disposables, so clearDownloadDisposable does not
            // cancel them and several can run at once.
            disposables.add(
                Single.just(wallpaper)
                    .flatMapCompletable(ImageDownloadFunction(position, this, wallpaper))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(ImageLoadStartConsumer(this))
                    .doFinally(ImageLoadFinishAction(this))
                    .subscribe(
                        ImageDownloadAction(this, position, wallpaper),
                        DownloadErrorConsumer(this, position)
                    )
            )
        }
        // Runs as soon as the chain is started, not after it finishes.
        updateTimeTexts(wallpaper)
        // An action code of 100 never sends a view report.
        if (position != 100) {
            val id = wallpaper.realId
            // Models with an empty realId or from local storage are never reported.
            if (id.isNotEmpty() && wallpaper.isFromLocalStorage().not()) {
                val isVideo = wallpaper.isVideo()
                // Each wallpaper view is reported only once per process
                if (reportedWallpaperIds.addIfAbsent(id + isVideo)) {
                    disposables.add(
                        Single.just(
                            AppPreferences.buildViewParams(
                                isVideo,
                                id,
                                storage.getGender(),
                                false
                            )
                        )
                            .flatMap(ViewReportFunction(this))
                            // The count the server answers is not read: the report's consumer takes Unit.
                            .map { Unit }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(IgnoreResultConsumer, IgnoreErrorConsumer)
                    )
                }
            }
        }

    }

    /**
     * The Disposable is returned rather than stored, so the caller owns cancellation: the pager
     * callback hands it to the adapter and downloadAllQueue gives it to the holder.
     * VideoLoadFinishAction runs on success, error or dispose.
     */
    fun loadVideo(position: Int): Disposable {
        return Single.just(position)
            .flatMap(VideoDownloadFunction(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(VideoLoadFinishAction(this))
            .subscribe(DownloadSuccessHandler(this), SilentErrorConsumer.INSTANCE)
    }

    @SuppressLint("CheckResult")
    fun setWallpaper(model: WallpaperModel, type: WallpaperSetter.WallpaperTarget) {

        // Set events are logged only for images; any target other than HOME or LOCK counts as both
        // screens.
        if (!model.isVideo()) {
            TrackingHelper.recordEventOnlyFirebase(
                when (type) {
                    WallpaperSetter.WallpaperTarget.HOME -> SetWallpaperEvent.SetWallpaperOnHomeScreen
                    WallpaperSetter.WallpaperTarget.LOCK -> SetWallpaperEvent.SetWallpaperOnLockScreen
                    else -> SetWallpaperEvent.SetWallpaperOnBothScreen
                }
            )
            TPMetricsLoggerHelper.logWallpaperClick(
                "e2_set_wallpaper_click", model,
                "typeset" to type.name
            )
        }
        // Added to the shared disposables, so it ends with onCleared; it uses the same finally
        // action as the video download chain.
        disposables.add(
            Single.just(model)
                .map(SetWallpaperMapper(type, model))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ViewModelRefreshConsumer(this))
                .subscribeOn(Schedulers.io())
                .doFinally(DownloadFinishAction(this))
                .subscribe(SetWallpaperSuccessConsumer(this, type), SetWallpaperErrorHandler(this))
        )
        // Runs right after the set chain is started, whatever its outcome.
        updateTimeTexts(model)
    }

    /**
     * Applies HashTagUpdater on io; its value and any error go to the shared UpdateResultConsumer
     * and ErrorIgnoreConsumer, and nothing else reads them.
     */
    fun updateTimeTexts(model: WallpaperModel) {
        disposables.add(
            Single.just(model).map(HashTagUpdater(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(UpdateResultConsumer, ErrorIgnoreConsumer)
        )
    }


    fun clearDownloadDisposable() {
        // Nulling after dispose makes a later call, from the next download or onCleared, do
        // nothing.
        downloadDisposable?.dispose()
        downloadDisposable = null
    }

    /**
     * These lists belong to the class, not to one view model, so report keys carry over between
     * detail screens.
     */
    companion object {
        @JvmField
        val reportedWallpaperIds = CopyOnWriteArrayList<String>()

        @JvmField
        val loggedWallpaperIds = CopyOnWriteArrayList<String>()

        // The names the no-op consumers and the favourite report read the lists under.
        @JvmField
        val idList = reportedWallpaperIds

        @JvmField
        val activeRequests = reportedWallpaperIds

        @JvmField
        val reportedFavoriteIds = loggedWallpaperIds
    }
}

// The model's flags in the call form this file uses.
private fun WallpaperModel.isFromLocalStorage(): Boolean = isFromLocalStorage

private fun WallpaperModel.isVideo(): Boolean = isVideo

// The shared stateless consumers, under the names the chains above pass them by.
private val IgnoreResultConsumer = app.detail.IgnoreResultConsumer.INSTANCE
private val IgnoreErrorConsumer = app.detail.IgnoreErrorConsumer.INSTANCE
private val UpdateResultConsumer = app.detail.SilentCauseConsumer.INSTANCE
private val ErrorIgnoreConsumer = app.detail.IgnoreErrorConsumer2.INSTANCE
