package com.hd.hdvideo.wallpaper

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.WallpaperManager
import android.content.ContentProvider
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.wallpaper.video.core.config.settings.AppPreferences
import com.bumptech.glide.Glide
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import sun.misc.Unsafe
import stub.server.ApiStubServer
import java.io.File
import java.io.FileOutputStream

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
        server = ApiStubServer.start(0, data)
        System.setProperty(AppPreferences.BASE_URL_SETTING, server.baseUrl())
        AppPreferences.reload()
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

    /** The device's part: its gallery (MediaStore) holds one image, readable with storage access. */
    fun putDeviceImage(image: File) {
        DeviceGallery.image = image
        Robolectric.setupContentProvider(DeviceGallery::class.java, MediaStore.AUTHORITY)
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

    class DeviceGallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(projection).apply { if (uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI) addRow(arrayOf<Any>(1L, image.name)) }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(image, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            lateinit var image: File
        }
    }

    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        if (::server.isInitialized) server.stop()
        // The next start is a new process: Glide's one instance (its cache in this start's folder) goes.
        Glide.tearDown()
        System.clearProperty(AppPreferences.BASE_URL_SETTING)
    }

    companion object {
        val TABS = listOf("app.home.HomeFragment", "app.collection.CategoryFragment", "app.search.SearchFragment")

        /**
         * The device answers as a phone that supports live wallpapers: the system feature, 4 GB of
         * memory and the system's live-wallpaper picker for CHANGE_LIVE_WALLPAPER. The app keeps its
         * answer for the process (here the test sandbox), so each test that reaches it plays this phone.
         */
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
    }
}
