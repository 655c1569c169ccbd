/*
 * Drives the main screen's startup by loading remote configuration with country resolution and a
 * bounded retry, starting notification scheduling, and computing the delay before the next
 * notification. loadCountry builds an Rx chain that starts from either ConfigEmitterSubscriber or
 * the stored country name. The chain then passes through LanguageSelectHandler and
 * ConfigModelMapper on the io scheduler and delivers to ConfigLoadedConsumer or
 * RetryInitErrorConsumer on the main thread. retryConfig reads the retryCount that loadCountry
 * sets, so a chain started with reset gets one further attempt before resultLiveData2 is forced to
 * true. Subscriptions live in fields or the inherited disposables and are released in onCleared.
 */
package com.hd.hdvideo.wallpaper.ui.main

import androidx.lifecycle.MutableLiveData
import app.wallpaper.analytics.Engine4Event
import app.wallpaper.analytics.EventReporter
import app.config.AppConfig
import app.wallpaper.video.core.config.settings.AppPreferences
import app.cache.preferences.AppStorage
import app.network.RemoteApi
import app.ui.binding.MoreAppItemBinding
import app.ui.adapter.BindingAdapter
import app.viewmodel.WallpaperViewModel
import app.ui.main.ConfigEmitterSubscriber
import app.ui.main.ConfigLoadedConsumer
import app.ui.main.ConfigModelMapper
import app.ui.main.LanguageSelectHandler
import app.ui.main.NoOpAction
import app.ui.main.RetryInitErrorConsumer
import app.ui.main.ScheduleNotificationCallable
import app.util.device.AppVisibility
import app.util.device.MoreAppTracker
import app.video.wallpaper.core.media.notification.NotificationHelper
import com.hd.hdvideo.wallpaper.R
import com.hd.hdvideo.wallpaper.data.model.MoreAppModel
import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class MainViewModel(
    @JvmField
    val apiClient: RemoteApi,
    @JvmField
    val localStorage: AppStorage,
    database: AppDatabase
) : WallpaperViewModel() {

    @JvmField
    var configDisposable: Disposable? = null
    @JvmField
    var countryDisposable: Disposable? = null
    @JvmField
    var moreAppDisposable: Disposable? = null

    @JvmField
    val loadingLiveData = MutableLiveData<Boolean>()
    @JvmField
    val resultLiveData2 = MutableLiveData<Boolean>()
    @JvmField
    var retryCount = 0
    @Suppress("unused")
    @JvmField
    val moreAppTracker = MoreAppTracker()

    @JvmField
    var moreApps: List<MoreAppModel> = emptyList()
    @JvmField
    var lastIndex = -1

    /**
     * Every position uses the same layout, and binding only assigns the item to the binding's
     * model.
     */
    @JvmField
    val moreAppAdapter: BindingAdapter<MoreAppModel, MoreAppItemBinding> =
        BindingAdapter(
            { _: Int -> R.layout.item_more_app },
            { binding, item, _ -> binding.model = item }
        )

    /**
     * Evaluated once, when the view model is constructed.
     */
    @JvmField
    var isDeviceSupported = AppPreferences.checkSupported(localStorage)

    override fun onCleared() {
        disposables.dispose()
        configDisposable?.dispose()
        countryDisposable?.dispose()
        moreAppDisposable?.dispose()
    }

    fun loadCountry(reset: Boolean) {
        if (AppConfig.isConfigLoaded) {
            val current = resultLiveData2.value
            // Writing only when the value is not already true keeps observers from being notified
            // twice with the same result.
            if (current != true) {
                resultLiveData2.value = true
            }
            return
        }

        EventReporter.Analytics.trackEvent(Engine4Event.GetConfig)
        // A reset start sets the count to 1, and every later call adds one, so retryConfig can
        // tell how many attempts have been made.
        if (reset) {
            retryCount = 1
        } else {
            retryCount++
        }

        // Any earlier request is disposed first, so at most one country/config chain is active at
        // a time.
        val disposable1 = countryDisposable
        disposable1?.dispose()

        val defaultCountry = AppConfig.defaultCountry
        val isDefault = AppConfig.countryName == defaultCountry

        // When no country has been chosen yet, it is resolved from the server first
        val pipeline = if (isDefault) {
            Single.create(ConfigEmitterSubscriber(this))
        } else {
            Single.just(AppConfig.countryName)
        }

        countryDisposable = pipeline
            .flatMap(LanguageSelectHandler(this))
            .flatMap(ConfigModelMapper(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ConfigLoadedConsumer(this), RetryInitErrorConsumer(this))
    }

    fun retryConfig() {
        val hasNetwork = AppVisibility.isVisible()
        if (hasNetwork) {
            // After a reset start (count 1), one retry raises the count to 2. The next failure
            // takes the else branch, which marks preferences and releases the screen with true.
            if (retryCount < 2) {
                if (retryCount <= 1) {
                    EventReporter.Analytics.trackEvent(Engine4Event.GetConfigFailed)
                }
                loadCountry(false)
            } else {
                AppPreferences.markShown()
                resultLiveData2.value = true
            }
        }
    }

    /**
     * Example: " us " becomes "US", is saved and is returned. For "USA" with device language "en"
     * and a supported entry "en_GB", the result is "GB". The first matching entry in list order
     * wins, and that result is not saved.
     */
    fun resolveCountryCode(s: String): String {
        val trimmed = s.trim().toString()
        val upper = trimmed.toUpperCase()
        if (upper.length != 2) {
            val lang = Locale.getDefault().language.toLowerCase(Locale.ENGLISH)
            for (supported in AppConfig.supportedLanguages) {
                if (supported.startsWith(lang)) {
                    return supported.replace("${lang}_", "")
                }
            }
            return AppConfig.defaultCountry
        }
        localStorage.saveCountry(upper)
        return upper
    }

    fun loadAds() {
        if (!AppConfig.settings.isSupportedDevice) return
        val callable = ScheduleNotificationCallable(this)
        disposables.add(
            Completable.fromCallable(callable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NoOpAction)
        )
        // This runs right after subscribing, on the calling thread, so it does not wait for the
        // callable to finish.
        NotificationHelper.init()
    }

    companion object {
        @JvmStatic
        fun computeNotifyDelayHours(localStorage: AppStorage): Int {
            return try {
                if (!localStorage.isReady()) return 0
                val cfg = AppConfig.settings
                if (!cfg.isSupportedDevice) return 0
                AppPreferences.checkSupported(localStorage)

                // The config holds semicolon-separated columns of comma-separated hour offsets.
                // Column 1 is used once the app has been opened more than once.
                val notifyConfig = cfg.scenarioNotify.split(";")
                val col = if (localStorage.getOpenCount() > 1) 1 else 0
                val parts = notifyConfig[col].split(",")

                var hashIdx = 0
                var count = 0
                val stored = localStorage.get("index_notification_hashtags", String::class)
                if (stored != null) {
                    val segs = stored.split(",")
                    hashIdx = segs[0].toInt()
                    count = segs[1].toInt()
                    // The stored position advances only when the stored column matches the current
                    // one. Otherwise the stored count is reused as is, and the bound check below
                    // resets it to 0 when it is out of range.
                    if (hashIdx == col) count += 1
                }
                // Example: with config "2,4,6;3,5", column 1 and stored "1,1", the count becomes
                // 2. That is past the two entries, so it wraps to 0, "1,0" is stored and the
                // offset is 3.
                if (count >= parts.size) count = 0

                localStorage.put("index_notification_hashtags", "$col,$count")
                val targetHour = parts[count].toInt()
                val cal = java.util.Calendar.getInstance()
                val now = cal.timeInMillis
                cal.add(java.util.Calendar.HOUR_OF_DAY, targetHour)
                val hour = cal.get(java.util.Calendar.HOUR_OF_DAY)
                // Keep notifications out of the night hours
                if (hour in 22..23) {
                    cal.add(java.util.Calendar.HOUR_OF_DAY, 10)
                } else if (hour <= 7) {
                    cal.set(java.util.Calendar.HOUR_OF_DAY, 8)
                }
                val diffMs = cal.timeInMillis - now
                val result = (diffMs / (3600 * 1000)).toInt()
                if (result > 0) result else 0
            } catch (e: Exception) {
                0
            }
        }
    }
}

/** The no-op action singleton under its class name, as the subscribe call passes it. */
private val NoOpAction = app.ui.main.NoOpAction.INSTANCE

// The case conversions under the first commit's names (the standard ones are retired): upper case in the
// root locale, lower case in the given one.
private fun String.toUpperCase(): String = uppercase()
private fun String.toLowerCase(locale: Locale): String = lowercase(locale)
