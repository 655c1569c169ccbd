/*
 * Robolectric tests that drive the app from its launcher through a StartRunner. JUnit builds a new
 * runner for each test. setUp starts it and taps away a confirm dialog if one came up, and
 * tearDown resets RxJava's global hooks before stopping it. One test opens the Local row twice,
 * first refusing and then granting the requested permissions. Another downloads two wallpapers
 * from the detail screen, deletes one from Downloads and checks both the list and its database
 * row. A third recreates the activity while a confirm dialog is open. The helpers confirm and
 * tapYes find the first ConfirmDialogFragment and press its Yes button.
 */
package com.hd.hdvideo.wallpaper

import android.content.pm.PackageManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.AppComponent2
import app.dialog.ConfirmDialogFragment
import app.wallpaper.list.ListSource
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The user lists from the start: Local wallpapers behind the storage permission, a download deleted. */
@RunWith(RobolectricTestRunner::class)
class UserListsTest {
    private val runner = StartRunner()

    @Before
    fun setUp() {
        runner.start()
        // The condition never holds, so this only lets the start-up run for up to a second before
        // a dialog is looked for.
        runner.runUntil(1_000) { false }
        // A notice at the start (this phone's live-wallpaper support) is tapped away first.
        confirm()?.dialog?.findViewById<View>(R.id.dialogConfirmBtnYes)?.performClick()
    }

    @After
    fun tearDown() {
        // aDeletedDownloadLeavesTheListAndTheTable installs a global RxJava error handler, and
        // without this reset it would stay in place for later tests in the same process.
        RxJavaPlugins.reset()
        runner.stop()
    }

    @Test
    fun localWallpapersOpenOnceTheStoragePermissionIsGranted() {
        runner.putDeviceImages(File("stubs/server-data/media/w03.png"), File("stubs/server-data/media/w05.png"), allowed = false)
        val activity = runner.activity
        // The refused round comes first and the granted one second; each goes through the drawer
        // row, the confirm dialog and a permission request that must carry MainActivity's request
        // code.
        for (granted in listOf(false, true)) {
            runner.drawerRow(R.id.localButton)
            tapYes()
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(MainActivity.REQUEST_CODE, request.requestCode)
            // The shadow application is granted the permissions before the result is delivered, so
            // a later permission check by the app agrees with the result passed below.
            if (granted) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
            val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            // Every requested permission gets the same result, one entry per requested name.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
            // In the refused round the condition never holds, so this waits the full 3 s and the
            // Local list must then still be absent (null). In the granted round the list shows the
            // two device images, w03.png then w05.png.
            runner.runUntil(3_000) { runner.shownList(ListSource.LOCAL)?.items?.isNotEmpty() == true }
            assertEquals(if (granted) listOf("w03.png", "w05.png") else null, runner.shownList(ListSource.LOCAL)?.items?.map { it.name })
        }
    }

    @Test
    fun aDeletedDownloadLeavesTheListAndTheTable() {
        // Two wallpapers downloaded (and set) from the detail screen, as a user fills Downloads.
        val detail = runner.openDetail(runner.home())
        // Pages 0 and 1 of the preview pager are each downloaded, so Downloads should end with two
        // wallpapers.
        for (page in 0..1) {
            detail.dataBinding.previewPager.currentItem = page
            runner.download(detail)
            runner.setAs(R.id.dialogConfirmHome)
        }
        runner.leave()
        runner.drawerRow(R.id.downloadButton)
        assertTrue(runner.runUntil(5_000) { runner.shownList(ListSource.DOWNLOAD)?.items?.size == 2 })
        val list = runner.shownList(ListSource.DOWNLOAD)!!
        // The list holds exactly two items, as checked above; the first row's wallpaper is the one
        // deleted and the second's is kept.
        val (deleted, kept) = list.items.map { it.id }
        list.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.favoriteStatus).performClick()
        val crashes = mutableListOf<Throwable>()
        // Errors RxJava cannot deliver are collected here instead of being thrown, so a failure
        // during the delete shows up in the check below.
        RxJavaPlugins.setErrorHandler { crashes.add(it) }
        tapYes()
        assertTrue(runner.runUntil(5_000) { list.items.map { it.id } == listOf(kept) })
        // The extra second lets work still running after the list update report its errors before
        // crashes is checked.
        runner.runUntil(1_000) { false }
        assertEquals(emptyList<Throwable>(), crashes)
        val dao = (App.getInstance().generatedComponent() as AppComponent2).provideAppDatabase().wallpaperDao()
        // The query runs on the io scheduler and is blocked on, since Room by default refuses
        // queries on the main thread.
        assertFalse(Single.fromCallable { dao.findWallpaperById(deleted) }.subscribeOn(Schedulers.io()).blockingGet().hasDownloaded)
    }

    @Test
    fun aConfirmDialogClosesWhenTheScreenIsRecreated() {
        runner.drawerRow(R.id.localButton)
        assertTrue(runner.runUntil(1_000) { confirm() != null })
        // Its texts and callbacks are not kept, so a recreated one would be blank and Yes dead.
        runner.controller.recreate()
        assertTrue(runner.runUntil(2_000) { confirm() == null })
    }

    private fun confirm() = runner.dialogs().filterIsInstance<ConfirmDialogFragment>().firstOrNull()

    private fun tapYes() {
        runner.click<ConfirmDialogFragment>(R.id.dialogConfirmBtnYes)
        // Waits up to a second for the dialog to close but does not fail if it stays open; the
        // caller's own checks catch that.
        runner.runUntil(1_000) { confirm() == null }
    }
}
