package com.hd.hdvideo.wallpaper

import android.app.WallpaperManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.detail.DetailFragment
import app.dialog.SetSoundDialog
import app.dialog.SetVideoDialog
import app.dialog.SetWallpaperDialog
import app.dialog.SuccessDialogFragment
import app.wallpaper.WallpaperFragment
import app.wallpaper.list.ListWallpaperFragment
import com.hd.hdvideo.wallpaper.services.wallpaper.LiveWallpaper
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The detail screen from the start: download, set an image or a video, share, the editor, Back. */
@RunWith(RobolectricTestRunner::class)
class DetailTest {
    private val runner = StartRunner()
    private val wallpapers get() = shadowOf(WallpaperManager.getInstance(runner.activity))

    @Before
    fun setUp() {
        runner.startServer()
        runner.launch()
        assertTrue("main screen reached", runner.runUntil { runner.mainScreenShown() })
    }

    @After
    fun tearDown() = runner.stop()

    @Test
    fun downloadAndSetImage() {
        val detail = openDetail(home())
        detail.dataBinding.previewIcon.performClick()
        assertEquals(3, detail.toolbar!!.listView!!.adapter.count)
        detail.toolbar!!.dismiss()
        for ((button, flag) in listOf(R.id.dialogConfirmHome to WallpaperManager.FLAG_SYSTEM, R.id.dialogConfirmLock to WallpaperManager.FLAG_LOCK)) {
            assertNull(wallpapers.getBitmap(flag))
            download(detail)
            assertTrue(File(runner.activity.filesDir, "download/w01.png").exists())
            click<SetWallpaperDialog>(button)
            assertTrue(runner.runUntil { wallpapers.getBitmap(flag) != null })
            click<SuccessDialogFragment>(R.id.ivClose)
            runner.runUntil { dialogs().none { it is SuccessDialogFragment } }
        }
        leave()
        runner.activity.findViewById<View>(R.id.downloadButton).performClick()
        assertTrue(runner.runUntil { shownList()?.paging?.items?.map { it.id } == listOf("w01") })
    }

    @Test
    fun downloadAndSetVideo() {
        val detail = openDetail(home())
        val adapter = detail.viewModel.adapter
        detail.dataBinding.previewPager.currentItem = (0 until adapter.count).first { adapter.getData(it)!!.isVideo }
        download(detail)
        assertTrue(File(runner.activity.filesDir, "download/v01.mp4").exists())
        click<SetVideoDialog>(R.id.btnOk)
        click<SetSoundDialog>(R.id.chkBtnSound)
        click<SetSoundDialog>(R.id.btnNext)
        val started = shadowOf(runner.activity)
        assertTrue(runner.runUntil { started.peekNextStartedActivity() != null })
        val chooser = started.nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.action)
        assertEquals(LiveWallpaper::class.java.name, chooser.getParcelableExtra<android.content.ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)!!.className)
        leave()
        // The system binds the chosen wallpaper: its engine plays the saved copy with sound.
        val service = Robolectric.setupService(LiveWallpaper::class.java)
        val engine = service.onCreateEngine() as LiveWallpaper.VideoWallpaperEngine
        runner.showWallpaperEngine(engine, false)
        val saved = File(service.storage.getString("key_save_video_path")!!)
        assertTrue(saved.exists())
        assertEquals(Uri.fromFile(saved).toString(), engine.videoEngine.lastPlayedPath)
        assertEquals(1f, engine.videoEngine.player!!.volume)
    }

    @Test
    fun shareSendsTheFileAndAFailedDownloadTellsTheUser() {
        val detail = openDetail(home())
        detail.dataBinding.shareButton.performClick()
        val started = shadowOf(runner.activity)
        assertTrue(runner.runUntil { started.peekNextStartedActivity() != null })
        val send = started.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", send.type)
        val file = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertTrue(runner.activity.contentResolver.openInputStream(file)!!.use { it.readBytes() }.isNotEmpty())

        runner.server.stop()
        detail.dataBinding.previewPager.currentItem = 3
        detail.dataBinding.downloadButton.performClick()
        assertTrue(runner.runUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(runner.activity.getString(R.string.download_wallpaper_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun editorSetsADeviceImage() {
        runner.putDeviceImage(File("stubs/server-data/media/w03.png"))
        runner.shownFragments().first { it.javaClass.name == "app.home.HomeFragment" }.requireView().findViewById<View>(R.id.menuBtn).performClick()
        runner.runUntil(2_000) { false }
        runner.activity.findViewById<View>(R.id.localButton).performClick()
        assertTrue(runner.runUntil { shownList() != null })
        val detail = openDetail(grid(runner.shownFragments().first { it is ListWallpaperFragment }.requireView())!!)
        detail.dataBinding.downloadButton.performClick()
        assertTrue(runner.runUntil { runner.shownFragments().any { it is WallpaperFragment } })
        val editor = runner.shownFragments().first { it is WallpaperFragment } as WallpaperFragment
        editor.dataBinding.setWallpaperButton.performClick()
        click<SetWallpaperDialog>(R.id.dialogConfirmHome)
        assertTrue(runner.runUntil { wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null })
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))
    }

    private fun home(): RecyclerView {
        val home = runner.shownFragments().first { it.javaClass.name == "app.home.HomeFragment" }
        return grid(home.childFragmentManager.fragments.first { it.isVisible }.requireView())!!
    }

    private fun grid(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { grid(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    /** Taps the first wallpaper of the list; the detail screen opens on it (and keeps its pulse). */
    private fun openDetail(list: RecyclerView): DetailFragment {
        assertTrue(runner.runUntil { list.childCount > 0 })
        list.getChildAt(0).performClick()
        assertTrue(runner.runUntil { runner.shownFragments().any { it is DetailFragment } })
        runner.runUntil(2_000) { false }
        return runner.shownFragments().first { it is DetailFragment } as DetailFragment
    }

    /** Downloads the shown page and closes the success dialog, which goes on to setting it. */
    private fun download(detail: DetailFragment) {
        detail.dataBinding.downloadButton.performClick()
        click<SuccessDialogFragment>(R.id.btnOk)
    }

    /** Back leaves the detail screen. */
    private fun leave() {
        runner.activity.onBackPressed()
        assertTrue(runner.runUntil { runner.shownFragments().none { it is DetailFragment } })
    }

    private inline fun <reified T : DialogFragment> click(id: Int) {
        assertTrue(runner.runUntil { dialogs().any { it is T } })
        dialogs().first { it is T }.dialog!!.findViewById<View>(id).performClick()
    }

    private fun dialogs(): List<DialogFragment> = all(runner.activity.supportFragmentManager).filterIsInstance<DialogFragment>().filter { it.isAdded }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun shownList(): ListWallpaperViewModel? =
        (runner.shownFragments().lastOrNull { it is ListWallpaperFragment } as ListWallpaperFragment?)?.viewModel as ListWallpaperViewModel?
}
