/*
 * Starts the app with StartRunner for each test and drives the detail screen through the runner's
 * helpers: openDetail, download, setAs, dialog clicks, leave and drawer rows. Results are read
 * from Robolectric shadows, including the WallpaperManager bitmap for each screen, the started
 * intents and the latest toast. The tests also check files under filesDir/download. The video test
 * then starts the LiveWallpaper service itself and shows an engine to check which file it plays
 * and at what volume.
 */
package com.hd.hdvideo.wallpaper

import android.app.WallpaperManager
import android.content.Intent
import android.net.Uri
import android.view.View
import app.dialog.SetSoundDialog
import app.dialog.SetVideoDialog
import app.dialog.SetWallpaperDialog
import app.wallpaper.WallpaperFragment
import app.wallpaper.list.ListSource
import com.hd.hdvideo.wallpaper.services.wallpaper.LiveWallpaper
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
    /**
     * A getter, so each read fetches the shadow for the current activity instead of fixing one
     * when the test object is built.
     */
    private val wallpapers get() = shadowOf(WallpaperManager.getInstance(runner.activity))

    @Before
    fun setUp() {
        runner.start()
    }

    @After
    fun tearDown() = runner.stop()

    @Test
    fun downloadAndSetImage() {
        val detail = runner.openDetail(runner.home())
        detail.dataBinding.previewIcon.performClick()
        // The preview icon opens a popup with three entries, which is dismissed before the
        // download.
        assertEquals(3, detail.toolbar!!.listView!!.adapter.count)
        detail.toolbar!!.dismiss()
        // Runs once for the home button with the system slot and once for the lock button with the
        // lock slot. Each slot must be empty before its download and filled after setAs.
        for ((button, flag) in listOf(R.id.dialogConfirmHome to WallpaperManager.FLAG_SYSTEM, R.id.dialogConfirmLock to WallpaperManager.FLAG_LOCK)) {
            assertNull(wallpapers.getBitmap(flag))
            runner.download(detail)
            // The first wallpaper opened is w01, saved as download/w01.png.
            assertTrue(File(runner.activity.filesDir, "download/w01.png").exists())
            runner.setAs(button)
            assertNotNull(wallpapers.getBitmap(flag))
        }
        runner.leave()
        runner.drawerRow(R.id.downloadButton)
        // Although w01 is downloaded twice, the downloads list holds it once.
        assertTrue(runner.runUntil { runner.shownList(ListSource.DOWNLOAD)?.items?.map { it.id } == listOf("w01") })
    }

    @Test
    fun downloadAndSetVideo() {
        val detail = runner.openDetail(runner.home())
        val adapter = detail.viewModel.adapter
        // Moves the pager to the first video page; first() throws if the adapter has no video.
        detail.dataBinding.previewPager.currentItem = (0 until adapter.count).first { adapter.getData(it)!!.isVideo }
        runner.download(detail)
        assertTrue(File(runner.activity.filesDir, "download/v01.mp4").exists())
        // Confirms the video dialog, ticks sound, then goes on, which must start the live
        // wallpaper chooser.
        runner.click<SetVideoDialog>(R.id.btnOk)
        runner.click<SetSoundDialog>(R.id.chkBtnSound)
        runner.click<SetSoundDialog>(R.id.btnNext)
        val started = shadowOf(runner.activity)
        assertTrue(runner.runUntil { started.peekNextStartedActivity() != null })
        val chooser = started.nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.action)
        // The chooser's component extra names LiveWallpaper as the wallpaper to preview.
        assertEquals(LiveWallpaper::class.java.name, chooser.getParcelableExtra<android.content.ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)!!.className)
        runner.leave()
        // The system binds the chosen wallpaper: its engine plays the saved copy with sound.
        val service = Robolectric.setupService(LiveWallpaper::class.java)
        val engine = service.onCreateEngine() as LiveWallpaper.VideoWallpaperEngine
        runner.showWallpaperEngine(engine, false)
        // The engine's last played path must be the URI of the video path saved in the service's
        // storage.
        val saved = File(service.storage.getString("key_save_video_path")!!)
        assertTrue(saved.exists())
        assertEquals(Uri.fromFile(saved).toString(), engine.videoEngine.lastPlayedPath)
        // Volume 1 follows from the sound box ticked earlier.
        assertEquals(1f, engine.videoEngine.player!!.volume)
    }

    @Test
    fun shareSendsTheFileAndAFailedDownloadTellsTheUser() {
        val detail = runner.openDetail(runner.home())
        detail.dataBinding.shareButton.performClick()
        val started = shadowOf(runner.activity)
        assertTrue(runner.runUntil { started.peekNextStartedActivity() != null })
        // The started intent carries the send intent under EXTRA_INTENT, as a chooser intent does.
        val send = started.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", send.type)
        val file = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared stream must open through the content resolver and hold at least one byte.
        assertTrue(runner.activity.contentResolver.openInputStream(file)!!.use { it.readBytes() }.isNotEmpty())

        // With the server stopped, downloading page 3 fails, and the download error string must be
        // the latest toast.
        runner.server.stop()
        detail.dataBinding.previewPager.currentItem = 3
        detail.dataBinding.downloadButton.performClick()
        assertTrue(runner.runUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(runner.activity.getString(R.string.download_wallpaper_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun editorSetsADeviceImage() {
        // Adds w03.png to the device images so the local list has an entry.
        runner.putDeviceImages(File("stubs/server-data/media/w03.png"))
        runner.shownFragments().first { it.javaClass.name == "app.home.HomeFragment" }.requireView().findViewById<View>(R.id.menuBtn).performClick()
        // Lets the drawer opened by the menu button settle for two seconds before its local row is
        // tapped.
        runner.runUntil(2_000) { false }
        runner.activity.findViewById<View>(R.id.localButton).performClick()
        assertTrue(runner.runUntil { runner.shownList(ListSource.LOCAL) != null })
        val detail = runner.openDetail(runner.grid(runner.shownList(ListSource.LOCAL)!!.requireView())!!)
        // For a device image, the download button leads to the WallpaperFragment editor.
        detail.dataBinding.downloadButton.performClick()
        assertTrue(runner.runUntil { runner.shownFragments().any { it is WallpaperFragment } })
        val editor = runner.shownFragments().first { it is WallpaperFragment } as WallpaperFragment
        editor.dataBinding.setWallpaperButton.performClick()
        runner.click<SetWallpaperDialog>(R.id.dialogConfirmHome)
        // Confirming home sets only the system slot; the lock slot stays null.
        assertTrue(runner.runUntil { wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null })
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))
    }
}
