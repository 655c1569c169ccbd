package com.hd.hdvideo.wallpaper

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.WallpaperManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.PackageInfo
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.FeatureInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.service.wallpaper.WallpaperService
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import app.config.AppConfig
import app.detail.DetailFragment
import app.dialog.SetWallpaperDialog
import app.dialog.SuccessDialogFragment
import app.metrics.MetricsLog
import app.metrics.Monitoring
import app.wallpaper.analytics.AnalyticsTracker
import app.wallpaper.list.ListSource
import app.wallpaper.list.ListWallpaperFragment
import app.wallpaper.video.core.config.settings.AppPreferences
import com.bumptech.glide.Glide
import com.hd.hdvideo.wallpaper.data.model.CommonInfo
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel
import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import sun.misc.Unsafe
import stub.server.ApiStubServer
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ScheduledExecutorService
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The wallpapers a list screen lists. */
val ListWallpaperFragment.items: List<WallpaperModel> get() = (viewModel as ListWallpaperViewModel).paging.items

/**
 * The host's part of a start: the API stand-in on 127.0.0.1 with the app's base-URL setting
 * pointed at it, the launcher activity the manifest names, and the main looper run until the
 * app's own start has reached the main screen. Nothing of the app is supplied here.
 */
class StartRunner {
    lateinit var server: ApiStubServer
    lateinit var controller: ActivityController<out Activity>
    val activity: FragmentActivity get() = controller.get() as FragmentActivity

    fun startServer(data: File = File("stubs/server-data")) {
        freshProcess()
        server = ApiStubServer.start(0, data)
        System.setProperty(AppPreferences.BASE_URL_SETTING, server.baseUrl())
        AppPreferences.reload()
    }

    /** The whole start: the API stand-in, the launcher, and the looper run until the main screen shows. */
    fun start(data: File = File("stubs/server-data")) {
        startServer(data)
        launch()
        check(runUntil { mainScreenShown() }) { "main screen not reached" }
    }

    /** Launches the manifest's launcher activity on a live-wallpaper phone. */
    fun launch() {
        livePhone()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, 0).first()
        val launcher = Class.forName(info.activityInfo.name)
        intent.setClassName(app, info.activityInfo.name)
        @Suppress("UNCHECKED_CAST")
        controller = Robolectric.buildActivity(launcher as Class<Activity>, intent).setup()
    }

    /**
     * Runs the main looper (and lets the background calls finish) until the condition holds. Each
     * round also draws the window, as a screen would: scroll animations (the drawer's slide) move
     * only when drawn.
     */
    fun runUntil(timeoutMs: Long = 30_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            step(200)
            val root = activity.window.decorView
            if (root.width > 0 && root.height > 0) {
                root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            }
            if (condition()) return true
            Thread.sleep(20)
        }
        return condition()
    }

    /**
     * Runs the main looper's tasks due in the next [ms] of its clock, one at a time. The host delivers
     * each animation frame at once and moves its clock on by one frame, so idleFor never returns
     * while an animation loops (the detail screen's pulse); taken one by one, the frames end with the
     * time given, as they would on a phone.
     */
    private fun step(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + ms
        while (looper.nextScheduledTaskTime.toMillis().let { it != 0L && it <= end }) looper.runOneTask()
        if (SystemClock.uptimeMillis() < end) SystemClock.setCurrentTimeMillis(end)
    }

    /** The fragment shown in the main container (the splash, a tab or a screen on top). */
    fun shownFragments(): List<Fragment> =
        activity.supportFragmentManager.fragments.filter { it.isAdded && !it.isHidden && it.view?.isShown == true }

    fun mainScreenShown(): Boolean =
        shownFragments().none { it.javaClass.name == "app.splash.SplashFragment" } &&
            activity.findViewById<View>(R.id.bottomNavigationView).isShown

    fun shownTab(): String? = shownFragments().map { it.javaClass.name }.lastOrNull { it in TABS }

    fun visibleTexts(): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    fun screenshot(name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File(System.getProperty("screenshot.dir", "target/screenshots")).apply { mkdirs() }
        val png = File(dir, name)
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return png
    }

    /**
     * The system's part for a live wallpaper's engine: attaches it (as the set wallpaper, or the
     * chooser's preview), hands it a surface and shows it.
     */
    fun showWallpaperEngine(engine: WallpaperService.Engine, preview: Boolean) {
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        val attached = unsafe.allocateInstance(Class.forName("android.service.wallpaper.WallpaperService\$IWallpaperEngineWrapper"))
        ReflectionHelpers.setField(attached, "mIsPreview", preview)
        ReflectionHelpers.setField(engine, "mIWallpaperEngine", attached)
        engine.onSurfaceCreated(SurfaceView(activity).holder)
        ReflectionHelpers.setField(engine, "mReportedVisible", true)
        engine.onVisibilityChanged(true)
    }

    /** The device's part: its gallery (MediaStore) holds these images; the user allows storage unless [allowed] is false. */
    fun putDeviceImages(vararg images: File, allowed: Boolean = true) {
        DeviceGallery.images = images.toList()
        Robolectric.setupContentProvider(DeviceGallery::class.java, MediaStore.AUTHORITY)
        if (!allowed) return
        // The user allows storage, as asked at run time and as the package manager reports it.
        val app = RuntimeEnvironment.getApplication()
        val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        shadowOf(app).grantPermissions(*storage)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).apply {
            requestedPermissions = (requestedPermissions ?: emptyArray<String>()) + storage
            requestedPermissionsFlags = IntArray(requestedPermissions!!.size) { PackageInfo.REQUESTED_PERMISSION_GRANTED }
        }
    }

    /** The images under ids 1, 2, ...; no videos. */
    class DeviceGallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(projection).apply {
                if (uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI) images.forEachIndexed { i, image -> addRow(arrayOf<Any>(i + 1L, image.name)) }
            }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(images[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            var images = listOf<File>()
        }
    }

    /** The Home tab's shown grid. */
    fun home(): RecyclerView {
        val home = shownFragments().first { it.javaClass.name == "app.home.HomeFragment" }
        return grid(home.childFragmentManager.fragments.first { it.isVisible }.requireView())!!
    }

    /** The first list in the view. */
    fun grid(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { grid(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    /** Taps the first wallpaper of the list; the detail screen opens on it (and keeps its pulse). */
    fun openDetail(list: RecyclerView): DetailFragment {
        assertTrue(runUntil { list.childCount > 0 })
        list.getChildAt(0).performClick()
        assertTrue(runUntil { shownFragments().any { it is DetailFragment } })
        runUntil(2_000) { false }
        return shownFragments().first { it is DetailFragment } as DetailFragment
    }

    /** Downloads the shown page and closes the success dialog, which goes on to setting it. */
    fun download(detail: DetailFragment) {
        detail.dataBinding.downloadButton.performClick()
        click<SuccessDialogFragment>(R.id.btnOk)
    }

    /** Sets the downloaded image on the screen the set dialog's [button] names and closes the success dialog. */
    fun setAs(button: Int) {
        click<SetWallpaperDialog>(button)
        click<SuccessDialogFragment>(R.id.ivClose)
        runUntil { dialogs().none { it is SuccessDialogFragment } }
    }

    /** Back leaves the detail screen. */
    fun leave() {
        activity.onBackPressed()
        assertTrue(runUntil { shownFragments().none { it is DetailFragment } })
    }

    /** The list screen shown last of the [source] lists. */
    fun shownList(source: ListSource): ListWallpaperFragment? =
        shownFragments().filterIsInstance<ListWallpaperFragment>().lastOrNull { it.screenType == source }

    fun drawerRow(id: Int) = activity.findViewById<View>(R.id.leftMenu).findViewById<View>(id).performClick()

    inline fun <reified T : DialogFragment> click(id: Int) {
        assertTrue(runUntil { dialogs().any { it is T } })
        dialogs().first { it is T }.dialog!!.findViewById<View>(id).performClick()
    }

    fun dialogs(): List<DialogFragment> = all(activity.supportFragmentManager).filterIsInstance<DialogFragment>().filter { it.isAdded }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        if (::server.isInitialized) server.stop()
        freshProcess()
        System.clearProperty(AppPreferences.BASE_URL_SETTING)
    }

    companion object {
        val TABS = listOf("app.home.HomeFragment", "app.collection.CategoryFragment", "app.search.SearchFragment")

        /**
         * The device answers as a phone that supports live wallpapers: the system feature, 4 GB of
         * memory and the system's live-wallpaper picker for CHANGE_LIVE_WALLPAPER. The app keeps its
         * answer for the process (here the test sandbox), so each test that reaches it plays this phone.
         */
        /** The device is online on a validated network, so work that waits for CONNECTED runs. */
        fun online() {
            val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        }

        fun livePhone() {
            val app = RuntimeEnvironment.getApplication()
            val pm = shadowOf(app.packageManager)
            pm.addSystemAvailableFeature(FeatureInfo().apply { name = PackageManager.FEATURE_LIVE_WALLPAPER })
            pm.setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, true)
            shadowOf(app.getSystemService(ActivityManager::class.java))
                .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30 })
            val picker = ActivityInfo().apply { packageName = "com.android.wallpaper.livepicker"; name = "$packageName.LiveWallpaperChange" }
            pm.addResolveInfoForIntent(Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER), ResolveInfo().apply { activityInfo = picker })
        }

        /**
         * A new process: the host keeps the app's statics for the whole sandbox, so what an earlier test
         * left goes (the loaded config and country, the home feed, WorkManager and its constraint trackers
         * bound to that test's App, Glide's one instance with its cache in that test's folder, the metrics
         * client with its flush timer). Each start begins and ends with it.
         */
        fun freshProcess() {
            AppConfig.setCommonInfo(CommonInfo())
            AppConfig.commonInfoLoaded = false
            AppConfig.isConfigLoaded = false
            AppConfig.INSTANCE.setLanguage(AppConfig.defaultCountry)
            MainFragmentViewModel.sharedWallpapers.clear()
            ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
            WorkManagerImpl.setDelegate(null)
            ReflectionHelpers.setStaticField(Trackers::class.java, "sInstance", null)
            Glide.tearDown()
            Monitoring.instance?.let { ReflectionHelpers.getField<ScheduledExecutorService?>(it, "timer")?.shutdownNow() }
            Monitoring.instance = null
            Monitoring.activeMonitor = Monitoring.defaultMonitor
            MetricsLog.enableFlush(false)
            AnalyticsTracker.analyticsClient = null
        }
    }
}
