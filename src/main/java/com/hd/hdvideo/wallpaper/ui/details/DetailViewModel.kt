package com.hd.hdvideo.wallpaper.ui.details

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel
import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase
import app.cache.preferences.AppStorage
import app.network.RemoteApi
import app.wallpaper.video.core.config.settings.AppPreferences
import hdwallpaper.app.core.common.tracking.event.DownloadEvent
import app.wallpaper.analytics.SetWallpaperEvent
import hdwallpaper.app.core.common.tracking.event.TPMetricsLoggerHelper
import hdwallpaper.app.core.common.tracking.event.TrackingHelper
import app.viewmodel.WallpaperViewModel
import app.detail.CacheFileConsumer
import app.detail.DetailPagerAdapter
import app.detail.DownloadErrorConsumer
import app.detail.DownloadErrorHandler
import hdwallpaper.app.core.common.ui.detail.DownloadFinishAction
import app.detail.DownloadSuccessHandler
import app.detail.DownloadedFileMapper
import app.detail.ErrorIgnoreConsumer
import app.detail.HashTagUpdater
import app.detail.IgnoreErrorConsumer
import app.detail.IgnoreResultConsumer
import app.detail.ImageDownloadAction
import hdwallpaper.app.core.common.ui.detail.ImageDownloadFunction
import hdwallpaper.app.core.common.ui.detail.ImageLoadFinishAction
import hdwallpaper.app.core.common.ui.detail.ImageLoadStartConsumer
import app.detail.RetryDownloadFunction
import app.detail.SetWallpaperErrorHandler
import hdwallpaper.app.core.common.ui.detail.SetWallpaperMapper
import hdwallpaper.app.core.common.ui.detail.SetWallpaperSuccessConsumer
import hdwallpaper.app.core.common.ui.detail.SilentErrorConsumer
import app.detail.SubscribeStartHandler
import hdwallpaper.app.core.common.ui.detail.UpdateResultConsumer
import hdwallpaper.app.core.common.ui.detail.VideoDownloadConsumer
import hdwallpaper.app.core.common.ui.detail.VideoDownloadFunction
import hdwallpaper.app.core.common.ui.detail.VideoLoadFinishAction
import app.detail.ViewModelRefreshConsumer
import hdwallpaper.app.core.common.ui.detail.ViewReportFunction
import app.detail.WallpaperViewHolder
import hdwallpaper.app.core.common.util.file.FileUtils
import app.image.util.PendingLiveData
import app.wallpaper.setter.WallpaperSetter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

class DetailViewModel(
    val apiClient: RemoteApi,
    val database: AppDatabase,
    val storage: AppStorage
) : WallpaperViewModel() {
    var wallpapers: MutableList<WallpaperModel> = ArrayList()
    var canDownload: Boolean = true
    var loadDisposable: Disposable? = null
    var downloadDisposable: Disposable? = null
    var canLoad: Boolean = true
    var pendingWallpapers: List<WallpaperModel> = emptyList()


    var isBusy: Boolean = false
    var currentPosition: Int = 0
    var startTimeDownload: Long = 0
    var currentWallpaper: WallpaperModel? = null
    var hasDownloadedWall = false
    var currentPage: Int = 1
    var hasLoadedFirstVideo = false
    var lastPosition = 0

    // LiveData

    val wallpaperLiveData = MutableLiveData<Pair<Int, WallpaperModel>>()
    val downloadVideoLiveData = MutableLiveData<Pair<Int, WallpaperModel>>()
    val loadingLiveData = MutableLiveData<Boolean>()

    var startPosition: Int = 1
    var isFirstLoad = true

    val pendingPositions: MutableSet<Int> = mutableSetOf()
    var adapter = DetailPagerAdapter { position, wallpaper ->
        val cLink = wallpaper.toUrl(isMin = false, isThumb = false, isVideo = true)
        val path = FileUtils.getFileNameFromURL(cLink)
        val file = FileUtils.getFile(path)
        // A cached file or a local wallpaper needs no download, so null is returned and no
        // Disposable is created.
        if (file.exists() || wallpaper.isFromLocalStorage()) {
            // Local wallpapers use their url directly as the playable path.
            wallpaper.pathCacheFullVideo = if (wallpaper.isFromLocalStorage()) {
                wallpaper.url
            } else {
                file.path
            }
            adapter.updatePlayback(false)
            null
        } else {
            val currentPosition = adapter.position
            // Until the first video has loaded, a request for a page other than the current one is
            // queued if the pager has not moved since the last load. Once the pager has moved, the
            // first-video gate opens and the queue is flushed.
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
            // Records the page this load started on. The check above compares it to the current
            // page to tell whether the user has swiped since.
            lastPosition = adapter.position
            loadVideo(position)
        }
    }

    var pendingControls: PendingLiveData<Boolean> = PendingLiveData()

    override fun onCleared() {
        disposables.dispose()
        clearDownloadDisposable()
        adapter.disposable?.dispose()
        adapter.adsModel?.ads?.destroy()
        for (holder in adapter.getHolders()) {
            (holder as? WallpaperViewHolder)?.release()
        }
        // Pending adapter callbacks are removed before the player is released. Nulling player
        // afterwards keeps the released instance from being reused.
        adapter.handler.removeCallbacksAndMessages(null)
        adapter.player?.release()
        adapter.player = null
        loadDisposable?.dispose()
    }

    /**
     * Synchronized so that two flushes cannot iterate and clear pendingPositions at the same time.
     */
    @Synchronized
    fun downloadAllQueue() {
        // Positions with no preview holder are skipped but still cleared below, so they are not
        // retried from this queue. Each load is tied to its holder's disposables2.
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
        val wallpaper = adapter.getData(pos) ?: return
        if (wallpaper.isFromLocalStorage()) {
            return
        }
        if (wallpaper.isVideo()) {
            if (wallpaper.isFromLocalStorage()) {
                downloadVideoLiveData.postValue((position to wallpaper))
            } else {
                // Only one full video download runs at a time, so starting a new one cancels the
                // previous one.
                clearDownloadDisposable()
                val cLink = wallpaper.toUrl(
                    isMin = false,
                    isThumb = false,
                    isVideo = true,
                    isDownloadingFullVideo = true
                )
                val path = FileUtils.getFileNameFromURL(cLink)
                val file = FileUtils.getFile(path)
                // A cached file counts as a successful download and is emitted without a network
                // call. The success events are still recorded.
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
        updateTimeTexts(wallpaper)
        // A position of 100 skips the view report, but the hash-tag update above still runs.
        if (position != 100) {
            val id = wallpaper.realId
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
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(IgnoreResultConsumer, IgnoreErrorConsumer)
                    )
                }
            }
        }

    }

    /**
     * The returned Disposable is not added to disposables, so the caller owns it. Errors are
     * swallowed by SilentErrorConsumer.
     */
    fun loadVideo(position: Int): Disposable {
        return Single.just(position)
            .flatMap(VideoDownloadFunction(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(VideoLoadFinishAction(this))
            .subscribe(CacheFileConsumer(this), SilentErrorConsumer)
    }

    @SuppressLint("CheckResult")
    fun setWallpaper(model: WallpaperModel, type: WallpaperSetter.WallpaperTarget) {

        // Click tracking is recorded here only for images. The set itself runs for both images and
        // videos.
        if (!model.isVideo()) {
            TrackingHelper.recordEventOnlyFirebase(
                when (type.ordinal) {
                    0 -> SetWallpaperEvent.SetWallpaperOnHomeScreen
                    1 -> SetWallpaperEvent.SetWallpaperOnLockScreen
                    else -> SetWallpaperEvent.SetWallpaperOnBothScreen
                }
            )
            TPMetricsLoggerHelper.logWallpaperClick(
                "e2_set_wallpaper_click", model,
                "typeset" to type.name
            )
        }
        disposables.add(
            Single.just(model)
                .map(SetWallpaperMapper(type, model))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ViewModelRefreshConsumer(this))
                .subscribeOn(Schedulers.io())
                .doFinally(DownloadSuccessHandler(this))
                .subscribe(SetWallpaperSuccessConsumer(this, type), SetWallpaperErrorHandler(this))
        )
        updateTimeTexts(model)
    }

    fun updateTimeTexts(model: WallpaperModel) {
        disposables.add(
            Single.just(model).map(HashTagUpdater(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(UpdateResultConsumer, ErrorIgnoreConsumer)
        )
    }


    fun clearDownloadDisposable() {
        downloadDisposable?.dispose()
        // Nulling the field makes a repeated call a no-op.
        downloadDisposable = null
    }

    companion object {
        @JvmField
        val reportedWallpaperIds = CopyOnWriteArrayList<String>()

        @JvmField
        val loggedWallpaperIds = CopyOnWriteArrayList<String>()
    }
}
