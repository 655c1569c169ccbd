package com.hd.hdvideo.wallpaper

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.base.AppComponent2
import app.dialog.ConfirmDialogFragment
import app.wallpaper.list.ListSource
import app.wallpaper.list.ListWallpaperFragment
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel
import com.hd.hdvideo.wallpaper.ui.main.MainActivity
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The user lists from the start: Local wallpapers behind the storage permission, a download deleted. */
@RunWith(RobolectricTestRunner::class)
class UserListsTest {
    private val runner = StartRunner()

    @Before
    fun setUp() {
        runner.startServer()
        runner.launch()
        assertTrue(runner.runUntil { runner.mainScreenShown() })
        runner.runUntil(1_000) { false }
        // A notice at the start (this phone's live-wallpaper support) is tapped away first.
        dialog()?.rootView?.findViewById<View>(R.id.dialogConfirmBtnYes)?.performClick()
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        runner.stop()
    }

    @Test
    fun localWallpapersOpenOnceTheStoragePermissionIsGranted() {
        Robolectric.setupContentProvider(DeviceImages::class.java, MediaStore.AUTHORITY)
        val activity = runner.activity
        for (granted in listOf(false, true)) {
            drawerRow(R.id.localButton)
            tapYes()
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(MainActivity.REQUEST_CODE, request.requestCode)
            if (granted) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
            val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
            runner.runUntil(3_000) { shownList(ListSource.LOCAL)?.items?.isNotEmpty() == true }
            assertEquals(if (granted) listOf("a.jpg", "b.jpg") else null, shownList(ListSource.LOCAL)?.items?.map { it.name })
        }
    }

    @Test
    fun aDeletedDownloadLeavesTheListAndTheTable() {
        // Downloads as the detail screen's download stores them (ImageDownloadAction), not yet reachable.
        val dao = (App.getInstance().generatedComponent() as AppComponent2).provideAppDatabase().wallpaperDao()
        for (id in listOf("w01", "w02")) {
            dao.insertWallpaper(WallpaperModel(id = id, url = "$id.png", hasDownloaded = true)).subscribeOn(Schedulers.io()).blockingAwait()
        }
        drawerRow(R.id.downloadButton)
        assertTrue(runner.runUntil(5_000) { shownList(ListSource.DOWNLOAD)?.items?.size == 2 })
        val list = shownList(ListSource.DOWNLOAD)!!
        val (deleted, kept) = list.items.map { it.id }
        list.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.favoriteStatus).performClick()
        val crashes = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { crashes.add(it) }
        tapYes()
        assertTrue(runner.runUntil(5_000) { list.items.map { it.id } == listOf(kept) })
        runner.runUntil(1_000) { false }
        assertEquals(emptyList<Throwable>(), crashes)
        assertFalse(Single.fromCallable { dao.findWallpaperById(deleted) }.subscribeOn(Schedulers.io()).blockingGet().hasDownloaded)
    }

    private fun dialog(fragments: List<Fragment> = runner.activity.supportFragmentManager.fragments): ConfirmDialogFragment? =
        fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()
            ?: fragments.firstNotNullOfOrNull { dialog(it.childFragmentManager.fragments) }

    private fun tapYes() {
        assertTrue("confirm dialog shown", runner.runUntil(5_000) { dialog() != null })
        dialog()!!.rootView!!.findViewById<View>(R.id.dialogConfirmBtnYes).performClick()
        runner.runUntil(1_000) { dialog() == null }
    }

    private fun drawerRow(id: Int) = runner.activity.findViewById<View>(R.id.leftMenu).findViewById<View>(id).performClick()

    private fun shownList(source: ListSource) =
        runner.shownFragments().filterIsInstance<ListWallpaperFragment>().lastOrNull { it.screenType == source }

    private val ListWallpaperFragment.items get() = (viewModel as ListWallpaperViewModel).paging.items
}

/** The device's media store: two images, no videos. */
class DeviceImages : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        MatrixCursor(projection).apply { if ("images" in uri.pathSegments) listOf("a.jpg", "b.jpg").forEachIndexed { i, n -> addRow(arrayOf(i + 1L, n)) } }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
