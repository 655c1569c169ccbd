/*
 * Builds and sends a feedback report when the feedback dialog's send button is clicked. onClick
 * reads the rating, the checked boxes and the free text from FeedbackDialog and formats them,
 * together with version info, into the feedback_form string. It then appends device, memory and
 * storage details and sends the URL-encoded text through the MainViewModel's API client on the io
 * scheduler. The thank-you message, the feedback-sent flag, the analytics event and the dismiss
 * all run right after subscribing, without waiting for the request.
 */
package app.dialog

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.view.View
import app.config.AppConfig
import app.wallpaper.video.core.config.settings.AppPreferences
import app.settings.AppSettings
import app.ui.bindingadapter.urlEncode
import app.ui.main.DefaultErrorConsumer
import app.ui.main.FeedbackSentConsumer
import app.wallpaper.analytics.EventReporter
import app.wallpaper.analytics.RatePopupEvent
import com.hd.hdvideo.wallpaper.App
import com.hd.hdvideo.wallpaper.R
import com.hd.hdvideo.wallpaper.ui.main.MainActivity
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FeedbackSendListener(private val fragment: FeedbackDialog): View.OnClickListener {
    override fun onClick(view: View) {
        val appName = fragment.getString(R.string.app_name)
        // This cast assumes the dialog is hosted by MainActivity; any other host makes it throw.
        val viewModel = (fragment.requireActivity() as MainActivity).viewModel as MainViewModel
        // These fallbacks stay in place when the package lookup fails, so the report then shows
        // "Unknown" and -1.
        var vn = "Unknown"
        var versionCode: Long = -1
        var content = ""
        try {
            val pInfo =
                fragment.requireContext().packageManager?.getPackageInfo(fragment.requireContext().packageName, 0)
            if (pInfo != null) {
                vn = pInfo.versionName
                // longVersionCode exists from API 28; older versions widen the int versionCode to
                // Long.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    versionCode = pInfo.longVersionCode
                } else {
                    versionCode = pInfo.versionCode.toLong()
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodError) {
            e.printStackTrace()
        }
        // A rating of 1 gives "1 star", and a rating of 4 gives "4 stars".
        val starFeedback = "${fragment.rating} ${if (fragment.rating == 1) "star" else "stars"}"
        // Each checked box's label gets a leading newline, so boxes A and B become "\nA\nB", and
        // no checked box gives an empty string.
        val feedbackDefault = fragment.checkBoxes.value
            .filter { it.isChecked }
            .joinToString("") { "\n${it.text}" }

        content += fragment.resources.getString(
            R.string.feedback_form,
            appName,
            vn,
            versionCode,
            starFeedback,
            fragment.rating.toString(),
            feedbackDefault,
            fragment.editText.text.toString()
        )
        val app = fragment.requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        app.getMemoryInfo(memoryInfo)
        val totalMem = memoryInfo.totalMem
        val freeMem = memoryInfo.availMem

        // add cpu info
        val supportedABIs: Array<String> = Build.SUPPORTED_ABIS
        // The ABIs are joined with semicolons, e.g. "arm64-v8a;armeabi-v7a".
        val abi = supportedABIs.reduce { a, b -> "$a;$b" }
        // trimIndent drops the empty first line and the common indent, which leaves a blank line
        // as a separator. The text ends with "Total internal storage : ", so the size appended
        // below follows it directly.
        content += """
            
            VERSION.RELEASE : ${Build.VERSION.RELEASE}
            VERSION.SDK.NUMBER : ${Build.VERSION.SDK_INT}
            CPU : $abi
            Hardware : ${Build.HARDWARE}
            Model : ${Build.MODEL}
            Manufacturer : ${Build.MANUFACTURER}
            Screen size : ${AppSettings.ScreenMetrics.width()}x${AppSettings.ScreenMetrics.height()}
            Screen density : ${AppSettings.ScreenMetrics.displayMetrics().density}
            Total memory : ${fragment.formatSize(totalMem)}
            Free memory : ${fragment.formatSize(freeMem)}
            Total internal storage : """.trimIndent()
        var statFs = StatFs(Environment.getDataDirectory().path)
        // Total size is the block count times the block size. The free figure further down uses
        // available blocks instead.
        var freeSpace = statFs.blockCountLong * statFs.blockSizeLong
        content += fragment.formatSize(freeSpace)
        content += "\nFree internal storage : "
        statFs = StatFs(Environment.getDataDirectory().path)
        freeSpace = statFs.availableBlocksLong * statFs.blockSizeLong
        content += fragment.formatSize(freeSpace)
        viewModel.disposables.add(
            viewModel.apiClient.send(AppPreferences.current.subjectPrefix + (String.format(AppPreferences.current.format,
                content.urlEncode(),
                AppPreferences.current.appVersion(),
                AppPreferences.current.email,
                AppConfig.AppConfigInstance.clientId(App.instance())
            )))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FeedbackSentConsumer, DefaultErrorConsumer)
        )
        // These steps do not depend on the send result; a failure reaches only
        // DefaultErrorConsumer.
        viewModel.postEvent(R.string.thanks_for_use)
        viewModel.localStorage.setFeedbackSent(true)
        EventReporter.trackEvent(RatePopupEvent.SubmitFeedback)
        fragment.dismiss()
    }
}

// The consumer singletons under their class names, as the send call passes them.
private val FeedbackSentConsumer = app.ui.main.FeedbackSentConsumer.INSTANCE
private val DefaultErrorConsumer = app.ui.main.DefaultErrorConsumer.INSTANCE
